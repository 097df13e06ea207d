/*
 * Suspends for one second, styles the product-options web view through the view model, and then
 * injects the view model's custom-font CSS as a javascript: URL into the given view.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import android.webkit.WebView
import kotlinx.coroutines.delay

internal suspend fun ProductDetailActivity.applyProductOptionsPageStyle(view: WebView) {
    delay(1000)
    mViewModel.setProductOptionWebViewStyle(binding.poWebView)
    view.loadUrl("javascript: ${mViewModel.getCustomFontCSS()}")
}
