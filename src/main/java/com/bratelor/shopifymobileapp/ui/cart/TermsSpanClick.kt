/*
 * Click handler, usable wherever a (View) -> Unit is expected, that opens the cart section's terms
 * and conditions URL in WebViewActivity. The URL is passed under the "webUrl" extra. When
 * Utils.isValidUrl rejects it, the click does nothing and the clicked view is not used.
 */
package com.bratelor.shopifymobileapp.ui.cart

import android.content.Context
import android.content.Intent
import android.view.View

import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity

class TermsSpanClick(private val cartData: AppSectionData, private val context: Context) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (Utils.isValidUrl(cartData.termConditionUrl)) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(
                        "webUrl",
                        cartData.termConditionUrl
                    )
            )
        }
    }
}
