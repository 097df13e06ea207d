/*
 * Obtains ShoppingCartViewModel for an activity through Koin's ViewModel resolution. Because it is
 * keyed to the activity's ViewModelStore, the same instance comes back while that store lives. The
 * optional extras producer, the activity's Koin scope, and the given qualifier and parameters
 * decide how a new instance is built.
 */
package com.bratelor.shopifymobileapp.ui.cart

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ShoppingCartActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: ParametersDefinition?
) : Function0<ShoppingCartViewModel> {
    override operator fun invoke(): ShoppingCartViewModel {
        val activity = this.activity
        val qualifier = this.qualifier
        val extrasProducer = this.extrasProducer
        val parameters = this.parameters
        // Using the activity's own store ties the ViewModel's lifetime to this activity.
        val store = activity.viewModelStore
        // Falls back to the activity's default extras when no producer gives any
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The parameters and extras take effect only when the store holds no instance yet and one
        // must be created.
        return resolveViewModel(ShoppingCartViewModel::class, store, extras = extras, qualifier = qualifier, scope = scope, parameters = parameters)
    }
}
