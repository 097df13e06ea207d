/*
 * Builds the ShoppingCartViewModel for a fragment through Koin. ownerProducer supplies the
 * ViewModelStoreOwner whose store holds the model, and extrasProducer optionally supplies
 * CreationExtras. The fragment's Koin scope, the qualifier and the parameters drive the
 * resolution.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the ShoppingCartViewModel for the given fragment.
 */
internal class ShoppingCartViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // ownerProducer must return a ViewModelStoreOwner, because any other value makes this cast
        // throw a ClassCastException.
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore.let {
            // Falls back to the fragment's default extras when no producer is given or it yields null
            val factory = (extrasProducer?.invoke() as CreationExtras?) ?: fragment.defaultViewModelCreationExtras
            // Resolution goes through the owner's ViewModelStore, so the model's lifetime follows
            // that owner rather than necessarily the fragment.
            resolveViewModel(ShoppingCartViewModel::class, it, extras = factory, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters)
        }
    }
}
