/*
 * Reacts to new search-box text by clearing the current Searchanise results and starting a fresh
 * search. With no connection, it only shows the localized no-internet Snackbar, when that message
 * is non-empty, and stops, leaving the results and paging state as they were. Otherwise it resets
 * the scroll listener's total to zero, marks the change as a text update, empties the product and
 * facet lists, hides suggestions for empty text and calls the search API.
 */
package com.bratelor.shopifymobileapp.ui.search.searchanise

import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.getFontTypeFace
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication

fun SearchaniseFragment.handleSearchBoxEvent(text: String) {
    // The placeholder is set before the connection check, so empty text updates it even when
    // offline.
    if (text.isEmpty()) {
        searchPlaceHolder.value = "Your search results will be displayed here..."
    }
    if (!Utils.checkConnection(requireContext())) {
        val root = binding.root
        val message = mLanguage?.noInternetConnection
        if (!message.isNullOrEmpty()) {
            val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
            val snackTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            snackTextView.typeface = BaseApplication.appSubHeadingFont?.getFontTypeFace(Dataset.fontLocation)
            snackbar.show()
        }
        return
    }
    scrollListener?.setPreviousTotal(0)
    isTextUpdate = true
    productsList.clear()
    searchanizeFacetList.clear()
    searchaniseFacetAdapter?.notifyDataSetChanged()
    if (text.isEmpty()) {
        binding.rvSuggestions.beGone()
    }
    callSearchAPI()
}
