package com.bratelor.shopifymobileapp.ui.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderTrackerViewModel
import kotlin.jvm.internal.Reflection

/**
 * Produces an OrderTrackerViewModel in the store of whatever owner ownerProducer returns. That
 * owner therefore decides how widely the instance is shared.
 */
class OrderTrackerViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: je.a_2?,
    private val ownerProducer: kotlin.jvm.functions.Function0<ViewModelStoreOwner>,
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras?>?,
    private val parameters: kotlin.jvm.functions.Function0<*>?
) : kotlin.jvm.functions.Function0<ViewModel> {
    override operator fun invoke(): ViewModel {
        // ownerProducer runs on every invoke, so a different owner yields a different store.
        val ownerProducerLocal = this@OrderTrackerViewModelProvider.ownerProducer
        return wd.a_2.a<OrderTrackerViewModel>(
            Reflection.getOrCreateKotlinClass(OrderTrackerViewModel::class.java),
            ownerProducerLocal().getViewModelStore(),
            (this@OrderTrackerViewModelProvider.extrasProducer?.invoke() ?: this@OrderTrackerViewModelProvider.fragment.getDefaultViewModelCreationExtras()),
            this@OrderTrackerViewModelProvider.qualifier,
            sd.a_2.a(this@OrderTrackerViewModelProvider.fragment),
            this@OrderTrackerViewModelProvider.parameters
        )
    }
}
