/*
 * The fixed set of account-menu entries as singletons, each pairing a drawable with a label; a
 * when over MyAccount must cover all seven objects.
 */
package com.bratelor.shopifymobileapp.repository.models.sealedModels

import androidx.annotation.DrawableRes
import com.bratelor.shopifymobileapp.R

/** An entry of the account menu: its icon and its label. */
sealed class MyAccount(@DrawableRes val iconRes: Int, val title: String) {
    /**
     * Labels are literal strings, not string resources, so they are not localized.
     */
    object MyOrders : MyAccount(R.drawable.ic_account_orders, "My Orders")
    object MyAddresses : MyAccount(R.drawable.ic_account_addresses, "My Addresses")
    object TrackOrder : MyAccount(R.drawable.ic_account_track_order, "Track Order")
    object Wallet : MyAccount(R.drawable.ic_account_wallet, "Wallet")
    object Subscriptions : MyAccount(R.drawable.ic_account_subscriptions, "My Subscriptions")
    object Rewards : MyAccount(R.drawable.ic_account_rewards, "Rewards")
    object Logout : MyAccount(R.drawable.ic_account_logout, "Logout")
}
