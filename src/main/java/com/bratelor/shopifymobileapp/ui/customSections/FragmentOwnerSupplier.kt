/*
 * Returns the fragment it was built with on every call, unchanged.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import androidx.fragment.app.Fragment

class FragmentOwnerSupplier(
    private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
