package com.bratelor.shopifymobileapp.ui.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * Resolves the [ProductDetailsViewModel] for [fragment] from the store of the owner
 * given by [ownerProducer], falling back to the fragment's default creation extras.
 */
class ProductDetailsViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: je.a_2?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductDetailsViewModel {
    override fun invoke(): ProductDetailsViewModel {
        // The store comes from the owner that ownerProducer returns, not from fragment, so the
        // instance is shared with every caller using the same owner. The owner is fetched on each
        // call.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // The fragment's default extras are used only when no extrasProducer was given. A producer
        // that was given always wins.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.getDefaultViewModelCreationExtras()
        val scope = sd.a_2.a(fragment)
        // qualifier and parameters are passed through unchanged and stay null when not supplied.
        return wd.a_2.a(
            ProductDetailsViewModel::class,
            viewModelStore,
            defaultExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
