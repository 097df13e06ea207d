/*
 * Checks NotificationHistoryActivity against the HulkMobileService on the test server. The list
 * fills one page at a time as it scrolls, the switch sends its off state to the backend, and an
 * empty history shows a placeholder. Each test opens the store, then launches the screen with a
 * title extra.
 */
package com.bratelor.shopifymobileapp.ui.notificationHistory

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.testing.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.services.HulkMobileService

class NotificationHistoryActivityTest : AppTest() {

    /**
     * This is a getter, so each use looks the service up on the current server.
     */
    private val hm get() = server.service<HulkMobileService>()

    private fun open(): NotificationHistoryActivity {
        openStore()
        return launch(NotificationHistoryActivity::class.java, Intent().putExtra("title", "Notifications"))
    }

    @Test
    fun listsTheNotificationsPageByPage() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rvHistory)
        // The first page holds 10 entries. Scrolling to the last of them, index 9, loads the rest,
        // so the count reaches 12.
        waitUntil { list.adapter?.itemCount == 10 }
        assertTrue(texts(activity).contains("New Design 22 news #12"))
        list.scrollToPosition(9)
        waitUntil { list.adapter?.itemCount == 12 }
    }

    @Test
    fun switchTurnsNotificationsOffOnTheBackend() {
        val activity = open()
        val switch = activity.findViewById<SwitchCompat>(R.id.switch_notification)
        waitUntil { switch.isChecked }
        switch.performClick()
        // The status is keyed by the store handle paired with this device's id, and the test
        // expects it to read 0 after the switch is turned off.
        waitUntil { hm.notificationStatus["newdesign-22" to BaseApplication.deviceId] == 0 }
    }

    @Test
    fun noNotificationsShowsThePlaceholder() {
        // Removes entries from the front until none are left, before the screen opens.
        hm.stores.first { it.handle == "newdesign-22" }.notifications.run { while (size() > 0) remove(0) }
        val activity = open()
        waitUntil { texts(activity).contains("No notifications yet") }
    }
}
