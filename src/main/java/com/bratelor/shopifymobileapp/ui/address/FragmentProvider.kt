/*
 * Wraps one fragment as a zero-argument function returning that same fragment on every call.
 */
package com.bratelor.shopifymobileapp.ui.address

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(
    private val thisViewModel: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModel
}
