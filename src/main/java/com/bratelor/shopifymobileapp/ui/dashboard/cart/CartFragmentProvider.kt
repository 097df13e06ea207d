package com.bratelor.shopifymobileapp.ui.dashboard.cart

import androidx.fragment.app.Fragment

/**
 * Supplies the owning fragment to the cart view model provider.
 */
internal class CartFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // Always the captured fragment, never a new or parent one.
        return fragment
    }
}
