/*
 * Obtains the ProductDetailsViewModel through Koin when invoked. The owner producer chooses which
 * ViewModelStore holds the instance, so calls against the same owner share one view model. The
 * fragment supplies the Koin scope, and it also supplies the creation extras when no others are
 * given.
 */
package com.bratelor.shopifymobileapp.ui.search.searchanise

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Fall back to the fragment's own creation extras when none are supplied
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The scope always comes from this fragment, even when the store belongs to a different
        // owner.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            ProductDetailsViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
