/*
 * Resolves WishListViewModel through Koin and keeps it in the given activity's ViewModelStore. The
 * activity's Koin scope supplies its dependencies, and the qualifier and parameters are passed to
 * resolveViewModel as given.
 */
package com.bratelor.shopifymobileapp.ui.productList

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WishListViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> WishListViewModel {

    override fun invoke(): WishListViewModel = resolveViewModel(
        vmClass = WishListViewModel::class,
        viewModelStore = activity.viewModelStore,
        extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = activity.getKoinScope(),
        parameters = parameters
    )
}
