/*
 * Builds ProductListViewModel on demand: each invocation gathers the activity's ViewModelStore,
 * creation extras and Koin scope, then passes them with the stored qualifier and parameters to
 * Koin's resolveViewModel. Because the store is the activity's, later calls return the instance
 * already held there.
 */
package com.bratelor.shopifymobileapp.ui.productList.boostProductList

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.productList.ProductListViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [ProductListViewModel] for the given activity from its Koin scope.
 */
class ProductListViewModelInit(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ProductListViewModel> {
    override fun invoke(): ProductListViewModel {
        val owner = activity
        val viewModelStore = owner.viewModelStore
        // Extras from the caller's producer win. When no producer was given, the activity's
        // default creation extras are used instead.
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        // Resolving in the activity's own Koin scope makes definitions bound to that activity
        // available to the view model's dependencies.
        val scope = owner.getKoinScope()
        return resolveViewModel(
            ProductListViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
