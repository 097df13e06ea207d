package com.bratelor.shopifymobileapp.ui.search.shopify

import androidx.fragment.app.Fragment

// Default view model store owner: the fragment itself.
internal class SearchFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
  /**
   * Always returns the same fragment, so ViewModels live in its store.
   */
  override fun invoke(): Fragment = fragment
}
