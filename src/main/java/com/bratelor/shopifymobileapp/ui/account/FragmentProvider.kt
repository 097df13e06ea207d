package com.bratelor.shopifymobileapp.ui.account

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the view model store owner. */
class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same fragment on every call. As an owner producer, it keeps view models in the
     * fragment's own store.
     */
    override fun invoke() = fragment
}
