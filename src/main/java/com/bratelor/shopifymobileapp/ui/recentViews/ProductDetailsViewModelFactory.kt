/*
 * Builds a ProductDetailsViewModel through Koin when invoked. Resolution goes through the
 * activity's ViewModelStore, so the store hands back the instance it already holds instead of
 * creating a second one.
 */
package com.bratelor.shopifymobileapp.ui.recentViews

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ProductDetailsViewModelFactory(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) :
    Function0<ProductDetailsViewModel> {

    override fun invoke(): ProductDetailsViewModel {
        val viewModelStore = activity.viewModelStore
        // Extras from the caller's producer take precedence. Without a producer, the activity's
        // default creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // The qualifier and parameters pass through unchanged, and dependencies come from the
        // activity's Koin scope.
        return resolveViewModel(
            ProductDetailsViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
