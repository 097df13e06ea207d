/*
 * Produces the WishListViewModel through Koin's resolveViewModel, taking the store from
 * ownerProducer, the creation extras from extrasProducer or the fragment's defaults, and the Koin
 * scope from the fragment.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.wishlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class WishListViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<WishListViewModel>(0), Function0<WishListViewModel> {
    override operator fun invoke(): WishListViewModel {
        // ownerProducer runs on every call, so the owner is determined at resolution time.
        val viewModelStore: ViewModelStore = ownerProducer.invoke().viewModelStore
        // Falls back to the fragment's default extras when none are supplied
        val extras: CreationExtras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        // The scope always comes from the fragment, not the owner, so switching owners changes
        // where the ViewModel is stored but not which scope builds it.
        val scope = fragment.getKoinScope()

        return resolveViewModel(
            WishListViewModel::class,
            viewModelStore,
            null, // key
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
