package com.bratelor.shopifymobileapp.ui.dashboard.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartViewModel
import kotlin.jvm.internal.Reflection

/**
 * Resolves the ShoppingCartViewModel for the given fragment.
 */
internal class ShoppingCartViewModelCreator(
    private val fragment: Fragment,
    private val qualifier: je.a_2?,
    private val ownerProducer: () -> Any?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner must be a ViewModelStoreOwner or the cast throws; its store sets the view
        // model's lifetime.
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore.let {
            // Falls back to the fragment's default extras when no producer is given or it yields null
            val factory = (extrasProducer?.invoke() as CreationExtras?) ?: fragment.defaultViewModelCreationExtras
            // The fragment supplies the lookup scope even when the store comes from another owner.
            wd.a_2.a(Reflection.getOrCreateKotlinClass(ShoppingCartViewModel::class.java), it, factory, qualifier, sd.a_2.a(fragment), parameters)
        }
    }
}
