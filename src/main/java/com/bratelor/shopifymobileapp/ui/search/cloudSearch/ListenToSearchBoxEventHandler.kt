/*
 * Handles a search box term. An empty term resets the fragment's placeholder text. The search API
 * is then called when a connection is available; otherwise a long snackbar shows the no-internet
 * text in the sub-heading font.
 */
package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication

internal suspend fun CloudSearchFragment.handleSearchBoxEvent(termCode: String) {
    // The placeholder reset does not return early, so an empty term still reaches the connection
    // check and the search call below.
    if(termCode.isEmpty()){
        searchPlaceHolder.value = "Your search results will be displayed here..."
    }
    if (Utils.checkConnection(requireContext())) {
        callSearchAPI()
    } else {
        val root = binding.root
        // No snackbar appears when the language object or its no-internet text is null or empty.
        mLanguage?.noInternetConnection?.takeIf { it.isNotEmpty() }?.let { noConn ->
            Snackbar.make(root, noConn, Snackbar.LENGTH_LONG).apply {
                view.findViewById<TextView>(com.bratelor.shopifymobileapp.R.id.snackbar_text).typeface =
                    BaseApplication.appSubHeadingFont?.let { it.getFontTypeFace(Dataset.fontLocation) }
            }.show()
        }
    }
}
