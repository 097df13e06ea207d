/*
 * Reacts to new search box text. Empty text first restores the placeholder. Then, if the device is
 * connected, the fragment's paging state is reset and a new search is started; if not, a
 * no-connection snackbar is shown.
 */
package com.bratelor.shopifymobileapp.ui.search.shopify

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication

internal class ListenToSearchBoxEventHandler(
  private val text: String,
  private val fragment: ShopifySearchFragment
) {
  fun handle() {
    // There is no return here, so empty text still goes on to the connection check and can trigger
    // a search.
    if (text.isEmpty()) {
      fragment.searchPlaceHolder.value = "Your search results will be displayed here..."
    }

    val isConnected: Boolean = Utils.checkConnection(fragment.requireContext())
    if (isConnected) {
      // Both resets happen before callSearchAPI, so the new search does not start from the
      // previous query's cursor or item count.
      fragment.cursor = null
      if (fragment.scrollListener != null) fragment.scrollListener!!.setPreviousTotal(0)
      fragment.callSearchAPI()
    } else {
      val root = fragment.binding.root
      val connectionText = fragment.mLanguage?.noInternetConnection
      // Without a no-connection text in the language data, the offline case gives no feedback.
      if (!connectionText.isNullOrEmpty()) {
        val snack =
          Snackbar.make(
            root,
            connectionText,
            Snackbar.LENGTH_LONG
          )
        val snackTextView = snack.view.findViewById<TextView>(R.id.snackbar_text)
        snackTextView.typeface = BaseApplication.appSubHeadingFont?.getFontTypeFace(
          Dataset.fontLocation
        )
        snack.show()
      }
    }
  }
}
