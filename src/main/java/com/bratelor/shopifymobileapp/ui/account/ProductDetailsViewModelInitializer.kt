/*
 * Builds ProductDetailsViewModel on demand as a function object. Invoke takes the store from the
 * owner producer, chooses the extras and borrows the fragment's Koin scope. It then passes all of
 * these, with the qualifier and parameters, to resolveViewModel. It mirrors the account
 * initializer except for the class it resolves.
 */
package com.bratelor.shopifymobileapp.ui.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [ProductDetailsViewModel] for [fragment] from the store of the owner
 * given by [ownerProducer], falling back to the fragment's default creation extras.
 */
class ProductDetailsViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductDetailsViewModel {
    override fun invoke(): ProductDetailsViewModel {
        // Because the owner is produced at call time, the store used depends on what the producer
        // returns then.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // A null extrasProducer means fragment.defaultViewModelCreationExtras is used instead.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Definitions are looked up in the fragment's Koin scope.
        val scope = fragment.getKoinScope()
        // vmClass picks which definition is resolved, and the qualifier tells apart several
        // definitions of the same class.
        return resolveViewModel(
            vmClass = ProductDetailsViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
