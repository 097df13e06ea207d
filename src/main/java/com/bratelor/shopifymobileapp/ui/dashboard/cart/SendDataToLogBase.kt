/*
 * Serializes the cart map to JSON, logs it, and passes it with BaseApplication.DEV_URL to the
 * JavaScript function loadInStorePickupLocalDelivery in the cart's log-base WebView.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.google.gson.Gson
import com.bratelor.shopifymobileapp.controller.BaseApplication
import timber.log.Timber

internal fun CartFragment.sendDataToLogBase(cartMap: HashMap<String, Any>) {
    val s: String = Gson().toJson(cartMap)
    Timber.d("PO ==> $s")
    binding.layoutCart.logBaseWebView.evaluateJavascript(
        "loadInStorePickupLocalDelivery('${BaseApplication.DEV_URL}', $s)",
        null
    )
}
