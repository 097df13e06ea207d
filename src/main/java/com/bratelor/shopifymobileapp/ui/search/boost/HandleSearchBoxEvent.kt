/*
 * Handles a new search-box query for the boost search fragment. An empty query sets a fixed
 * placeholder text, and the function still goes on to check connectivity. When the device is
 * connected, it shows the progress bar and resets the fragment's pagination. Otherwise it shows a
 * long snackbar with the configured no-connection message, set in the sub-heading font when one
 * exists.
 */
package com.bratelor.shopifymobileapp.ui.search.boost

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication

internal suspend fun handleSearchBoxEvent(fragment: BoostSearchFragment, query: String) {
    // The placeholder is set only for an empty query; a non-empty query leaves the current
    // placeholder text as it was.
    if (query.isEmpty()) fragment.searchPlaceHolder.value = "Your search results will be displayed here..."
    val isConnected = Utils.checkConnection(fragment.requireContext())
    when {
        isConnected -> {
            var progressBar = fragment.binding.progressBar
            progressBar.beVisible()
            fragment.resetPagination()
        }

        else -> {
            val root = fragment.binding.root
            val noInternetConnection = fragment.mLanguage?.noInternetConnection
            // Only notify when a message is configured
            if (!noInternetConnection.isNullOrEmpty()) {
                var snackbar = Snackbar.make(root, noInternetConnection, Snackbar.LENGTH_LONG)
                val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                val appSubHeadingFont = BaseApplication.appSubHeadingFont
                var typeface: Typeface? = if(appSubHeadingFont != null){
                    appSubHeadingFont.getFontTypeFace (Dataset.fontLocation)
                } else{
                    null
                }
                // When no sub-heading font is configured, null is passed here as the typeface.
                textView.setTypeface (typeface)
                snackbar.show()
            }
        }
    }
}
