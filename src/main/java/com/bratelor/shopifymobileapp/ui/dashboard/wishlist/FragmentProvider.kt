/*
 * Wraps a Fragment in a zero-argument function that returns that same instance on every call.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.wishlist

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentProvider(private val thisViewModel: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return thisViewModel
    }
}
