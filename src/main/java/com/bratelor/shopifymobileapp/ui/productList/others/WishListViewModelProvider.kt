/*
 * Resolves a WishListViewModel from Koin and keeps it in the activity's ViewModelStore, so
 * repeated calls on the same store return the kept instance. The activity must already be attached
 * to its application, because reading viewModelStore before then throws.
 */
package com.bratelor.shopifymobileapp.ui.productList.others

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel

/**
 * Provider for WishListViewModel in Others Products activity
 */
class WishListViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> WishListViewModel {

    override fun invoke(): WishListViewModel {
        val viewModelStore = activity.viewModelStore
        // Falls back to the activity's default extras when no producer is given or it yields none
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // The activity's Koin scope supplies the definition, and the nullable qualifier and
        // parameters pass through unchanged.
        return resolveViewModel(
            WishListViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
