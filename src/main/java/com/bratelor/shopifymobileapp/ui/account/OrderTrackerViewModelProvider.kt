/*
 * Gets an OrderTrackerViewModel through Koin's resolveViewModel. It is held in the ViewModelStore
 * of whatever owner ownerProducer returns, and resolved within the fragment's Koin scope with the
 * given qualifier and parameters.
 */
package com.bratelor.shopifymobileapp.ui.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderTrackerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderTrackerViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<OrderTrackerViewModel> {
    override operator fun invoke(): OrderTrackerViewModel {
        // The owner is produced on every invoke rather than at construction, so the store belongs
        // to whichever owner the producer returns at call time.
        val ownerProducerLocal = this@OrderTrackerViewModelProvider.ownerProducer
        // Because the store is used, a view model already held there for the same class and
        // qualifier comes back instead of a new one.
        return resolveViewModel(
            vmClass = OrderTrackerViewModel::class,
            viewModelStore = ownerProducerLocal().viewModelStore,
            extras = (this@OrderTrackerViewModelProvider.extrasProducer?.invoke() ?: this@OrderTrackerViewModelProvider.fragment.defaultViewModelCreationExtras),
            qualifier = this@OrderTrackerViewModelProvider.qualifier,
            scope = this@OrderTrackerViewModelProvider.fragment.getKoinScope(),
            parameters = this@OrderTrackerViewModelProvider.parameters
        )
    }
}
