/*
 * Supplies the DashboardViewModel to Koin on demand. Each invoke gets the store owner, picks the
 * creation extras and asks Koin to find or create the view model in that owner's store, under the
 * fragment's Koin scope.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the DashboardViewModel from the owner's store, using the fragment's
// default creation extras when no extras are supplied.
class DashboardViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The owner is asked for on every call, so the store used is whatever ownerProducer
        // returns at that moment.
        val storeOwner: ViewModelStoreOwner = ownerProducer.invoke()
        val viewModelStore = storeOwner.viewModelStore
        // The fragment's defaults are used only when extrasProducer itself is null.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The key is null, so Koin picks its own key; qualifier and parameters pass through
        // unchanged.
        return resolveViewModel(DashboardViewModel::class, viewModelStore, null, defaultExtras, qualifier, scope, parameters)
    }
}
