/*
 * Resolves OrderTrackerViewModel through Koin for the dashboard when invoked. The instance lives
 * in the activity's ViewModelStore rather than a fragment's, and is created within the activity's
 * Koin scope.
 */
package com.bratelor.shopifymobileapp.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.bratelor.shopifymobileapp.ui.orderTracker.OrderTrackerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** A factory for [OrderTrackerViewModel] instances. */
class OrderTrackerViewModelProvider(
    private val thisViewModel: ComponentActivity,
    private val activityViewModelQualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OrderTrackerViewModel {
    override fun invoke(): OrderTrackerViewModel {
        // When extrasProducer is null the activity's default creation extras are used instead; the
        // qualifier selects among Koin definitions of this type and parameters stays lazy, so it
        // is only evaluated if Koin needs it.
        return resolveViewModel(
            OrderTrackerViewModel::class,
            thisViewModel.viewModelStore,
            extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras,
            qualifier = activityViewModelQualifier,
            scope = thisViewModel.getKoinScope(),
            parameters = parameters
        )
    }
}
