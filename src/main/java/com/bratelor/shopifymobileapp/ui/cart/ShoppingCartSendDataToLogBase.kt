package com.bratelor.shopifymobileapp.ui.cart

import com.google.gson.Gson
import com.bratelor.shopifymobileapp.controller.BaseApplication
import timber.log.Timber

/**
 * Serializes the parameters to JSON and hands them to a JavaScript function in the cart's web
 * view.
 */
fun ShoppingCartActivity.sendDataToLogBase(paramsMap: HashMap<String, Any>) {
    val cartModelString = Gson().toJson(paramsMap)
    Timber.d("PO ==> $cartModelString")
    // The JSON text is spliced in unquoted, so the script sees it as an object literal. A null
    // callback discards the script's result.
    binding.layoutCart.logBaseWebView.evaluateJavascript(
        "loadInStorePickupLocalDelivery('${BaseApplication.DEV_URL}', $cartModelString)",
        null
    )
}
