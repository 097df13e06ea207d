/*
 * Returns the fragment passed at construction on every call, acting as a fragment producer.
 */
package com.bratelor.shopifymobileapp.ui.search.searchanise

import androidx.fragment.app.Fragment

class SearchFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke() = fragment
}
