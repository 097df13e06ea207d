/*
 * Resolves an AddressViewModel through Koin for one fragment each time it is invoked, so it can
 * serve as a zero-argument view-model producer.
 */
package com.bratelor.shopifymobileapp.ui.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.address.liveData.AddressViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope

class AddressViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<AddressViewModel>(0), Function0<AddressViewModel> {
    /**
     * The ViewModel lives in the store of whatever owner ownerProducer returns. Extras fall back
     * to the fragment's default creation extras when extrasProducer is null or returns null.
     */
    override fun invoke(): AddressViewModel = resolveViewModel(
        vmClass = AddressViewModel::class,
        viewModelStore = ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
