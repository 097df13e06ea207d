/*
 * Returns the same fragment on every call. Because Fragment implements ViewModelStoreOwner, this
 * supplier can act as an owner producer.
 */
package com.bratelor.shopifymobileapp.ui.search.boost

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(val this_Fragment: Fragment) :
    Lambda<Fragment>(0),
    Function0<Fragment>{
    override fun invoke(): Fragment {
        return this.this_Fragment
    }
}
