/*
 * Builds WishListViewModel on demand from the activity's ViewModelStore, creation extras and Koin
 * scope, plus the stored qualifier and parameters, via Koin's resolveViewModel. Since the
 * activity's store is used, the view model lives as long as that activity's store and is shared
 * across calls.
 */
package com.bratelor.shopifymobileapp.ui.productList.boostProductList

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [WishListViewModel] for the given activity from its Koin scope.
 */
class WishListViewModelInit(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<WishListViewModel> {
    override fun invoke(): WishListViewModel {
        val owner = activity
        val viewModelStore = owner.viewModelStore
        // The producer is called anew on every invocation. A null producer falls back to the
        // activity's default extras.
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        // Scope lookup goes through the activity, so activity-scoped bindings can be injected.
        val scope = owner.getKoinScope()
        return resolveViewModel(
            WishListViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
