package com.bratelor.shopifymobileapp.ui.customSections

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Hands back the fragment itself as the owner of the view model store.
class FragmentOwnerProducer(private val thisViewModel: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    /**
     * Returns the same instance on every call; nothing is created here.
     */
    override fun invoke(): Fragment {
        return thisViewModel
    }
}
