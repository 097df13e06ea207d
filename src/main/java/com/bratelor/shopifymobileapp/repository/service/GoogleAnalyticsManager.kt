/*
 * Builds Firebase Analytics events from cart lines and logs them. Every public method except
 * sendScreenName returns at once while AppFeatures.isGoogleAnalyticsEnabled is false, and a null
 * FirebaseAnalytics logs nothing. The add and remove events share itemEvent, which wraps one item
 * bundle with a currency and a value. The purchase event lists every cart line through item. The
 * currency is read from BaseApplication.appDomain at the moment of each call, so a missing domain
 * puts a null currency.
 */
package com.bratelor.shopifymobileapp.repository.service

import android.os.Bundle
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends screen views and shop events to Google Analytics for Firebase when the store enables it. */
object GoogleAnalyticsManager {

    /**
     * No feature switch is checked here, so a screen view is logged whenever an instance is
     * passed.
     */
    fun sendScreenName(firebaseAnalytics: FirebaseAnalytics?, screenName: String) {
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
    }

    /**
     * The tracker is stored through its toString() under the "tracker" key; a null tracker puts a
     * null string there.
     */
    fun logGoogleAnalyticsEvent(tracker: Any?, firebaseAnalytics: FirebaseAnalytics?, eventName: String) {
        if (!AppFeatures.isGoogleAnalyticsEnabled) return
        firebaseAnalytics?.logEvent(eventName, Bundle().apply {
            putString("tracker", tracker?.toString())
        })
    }

    fun logAnalyticsAddToCartEvent(firebaseAnalytics: FirebaseAnalytics?, model: CartModel) {
        if (!AppFeatures.isGoogleAnalyticsEnabled) return
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, itemEvent(model))
    }

    fun logAnalyticsCartItemRemoveEvent(firebaseAnalytics: FirebaseAnalytics?, model: CartModel) {
        if (!AppFeatures.isGoogleAnalyticsEnabled) return
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, itemEvent(model))
    }

    fun logAnalyticsPurchaseEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        products: ArrayList<CartModel>,
        total: Double,
        shipping: Double,
        tax: Double
    ) {
        if (!AppFeatures.isGoogleAnalyticsEnabled) return
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.PURCHASE, Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, BaseApplication.appDomain?.currency)
            putDouble(FirebaseAnalytics.Param.VALUE, total)
            putDouble(FirebaseAnalytics.Param.SHIPPING, shipping)
            putDouble(FirebaseAnalytics.Param.TAX, tax)
            // One item bundle per cart line, in list order: three lines give an ITEMS array of
            // three bundles.
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, products.map { item(it) }.toTypedArray())
        })
    }

    private fun item(model: CartModel) = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_ID, model.proVariantId)
        putString(FirebaseAnalytics.Param.ITEM_NAME, model.productTitle)
        // A missing or unparseable price counts as 0.0: "12.50" gives 12.5 and "n/a" gives 0.0. A
        // missing quantity counts as 1.
        putDouble(FirebaseAnalytics.Param.PRICE, model.productPrice?.toDoubleOrNull() ?: 0.0)
        putLong(FirebaseAnalytics.Param.QUANTITY, model.productQuantity?.toLong() ?: 1L)
    }

    private fun itemEvent(model: CartModel) = Bundle().apply {
        putString(FirebaseAnalytics.Param.CURRENCY, BaseApplication.appDomain?.currency)
        // The value is the unit price times the quantity: price "12.50" with quantity 3 gives
        // 37.5. With no quantity the value is the unit price.
        putDouble(FirebaseAnalytics.Param.VALUE, (model.productPrice?.toDoubleOrNull() ?: 0.0) * (model.productQuantity?.toDouble() ?: 1.0))
        putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item(model)))
    }
}
