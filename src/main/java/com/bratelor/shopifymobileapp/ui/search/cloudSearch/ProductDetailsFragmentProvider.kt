package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner.
class ProductDetailsFragmentProvider(
    private val thisViewModel: Fragment
) : () -> Fragment by ({ thisViewModel })
