/*
 * Listens for an event whose payload is an account fragment and reloads and then refreshes that
 * fragment. The companion holds two static helpers: one returns a menu item's action view, and one
 * joins two strings and hands the result to Sender.send with a target.
 */
package com.bratelor.shopifymobileapp.ui.account

import android.view.MenuItem
import android.view.View

import v4.Events
import v4.Sender

import w2.AccountFragment

class AccountMenuRefresher(
    owner: AccountFragment.Companion,
    label: String,
    from: Long,
    to: Long
) : Events.Listener {
    override fun invoke(obj: Any?) {
        // The payload must be an AccountFragment, so null or any other type throws here before
        // reload runs.
        val fragment = obj as AccountFragment
        fragment.reload()
        fragment.refresh()
    }

    companion object {
        // Returns the item's action view, failing with the given message when it has none.
        @JvmStatic
        fun requireActionView(item: MenuItem?, message: String): View {
            // A null item fails here, before the action view is read.
            val actionView = item!!.actionView
            return actionView ?: throw NullPointerException(message)
        }

        @JvmStatic
        fun sendConcatenated(first: String, second: String, target: String) {
            Sender.send(target, StringBuilder(first).append(second).toString())
        }
    }
}
