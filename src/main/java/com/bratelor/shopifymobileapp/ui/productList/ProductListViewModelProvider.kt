/*
 * Resolves ProductListViewModel through Koin and keeps it in the activity's ViewModelStore, using
 * the activity's Koin scope for its dependencies. The qualifier, extras and parameters that were
 * given are passed to resolveViewModel.
 */
package com.bratelor.shopifymobileapp.ui.productList

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductListViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ProductListViewModel {

    override fun invoke(): ProductListViewModel = resolveViewModel(
        vmClass = ProductListViewModel::class,
        viewModelStore = activity.viewModelStore,
        extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = activity.getKoinScope(),
        parameters = parameters
    )

}
