/*
 * Resolves a ProductDetailsViewModel through Koin when invoked. It uses the view model store of
 * the owner returned by the owner producer and takes dependencies from the fragment's Koin scope.
 */
package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel

// Falls back to the fragment's default creation extras when no extras producer yields any.
class ProductDetailsViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel by ({
    /**
     * The owner producer's result is cast to ViewModelStoreOwner, so it must return one. The
     * extras producer's result may be null or a CreationExtras. The qualifier and parameters are
     * passed through unchanged.
     */
    resolveViewModel(
        ProductDetailsViewModel::class,
        (ownerProducer() as ViewModelStoreOwner).viewModelStore,
        extras = (extrasProducer?.invoke() as CreationExtras?)
            ?: thisViewModel.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = thisViewModel.getKoinScope(),
        parameters = parameters
    )
})
