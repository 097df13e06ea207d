/*
 * Holds the screen labels as read-only string properties on an instance, so callers must create or
 * obtain an ActivityTracker to read them, and all of them report the same spelling.
 */
package com.bratelor.shopifymobileapp.ui.commons

/**
 * The screen names sent to analytics (BaseActivity.sendScreenEvent), one per screen.
 */
class ActivityTracker {
    val dashboard = "Dashboard"
    val home = "Home"
    val webView = "Web View"
    val collections = "Collections"
    val loginRegister = "Login Register"
    val changeRechargeOrderQuantity = "Change Recharge Order Quantity"
    val skipRechargeOrder = "Skip Recharge Order"
    val shoppingCart = "Shopping Cart"
    val reorder = "Reorder"
    val wishList = "Wish List"
    val advancedWishLists = "Advanced Wish Lists"
    val rechargeSubscriptions = "Recharge Subscriptions"
    val changeSubscriptionDate = "Change Subscription Date"
    val changeRechargeOrderFrequency = "Change Recharge Order Frequency"
    val cancelSubscription = "Cancel Subscription"
    val rewards = "Rewards"
    val wallet = "Wallet"
    val productDetail = "Product Detail"
    val viewAllReviews = "View All Reviews"
    /**
     * The body-HTML description screen is reported under the label "Article", not under a name
     * matching the property.
     */
    val bodyHtmlDescription = "Article"
}
