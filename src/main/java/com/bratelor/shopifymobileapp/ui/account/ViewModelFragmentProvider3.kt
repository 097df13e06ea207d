/*
 * Returns the fragment it was built with on every invoke.
 */
package com.bratelor.shopifymobileapp.ui.account

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider3(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
