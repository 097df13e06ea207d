/*
 * Resolves the order tracker view model through Koin against the activity's view model store, so
 * repeated calls with the same qualifier get the instance already held there.
 */
package com.bratelor.shopifymobileapp.ui.orders

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderTrackerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class OrderTrackerViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Creation extras come from the producer when one is given and otherwise from the
        // activity's defaults. The activity's Koin scope supplies the dependencies, and the
        // parameters lambda is passed on without being evaluated here.
        return resolveViewModel(
            OrderTrackerViewModel::class,
            activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
