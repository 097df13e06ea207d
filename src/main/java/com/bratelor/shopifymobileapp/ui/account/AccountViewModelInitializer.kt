/*
 * Acts as a lazy factory for AccountViewModel: each invoke reads the owner's store, picks the
 * creation extras and the fragment's Koin scope, and passes them to Koin's resolveViewModel.
 * Nothing is cached here, so all of this work repeats on every call.
 */
package com.bratelor.shopifymobileapp.ui.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [AccountViewModel] for [fragment] from the store of the owner
 * given by [ownerProducer], falling back to the fragment's default creation extras.
 */
class AccountViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AccountViewModel {
    override fun invoke(): AccountViewModel {
        // The owner is asked for again on each call, so which store is used depends on what the
        // producer returns at that moment.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // The fragment's own defaults are used only when no extras producer was given.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The parameters lambda is passed through as is and is not evaluated here.
        return resolveViewModel(
            vmClass = AccountViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
