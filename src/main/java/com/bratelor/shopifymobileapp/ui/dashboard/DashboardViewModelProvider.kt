/*
 * Resolves the dashboard's DashboardViewModel through Koin when invoked, keeping it in the
 * activity's ViewModelStore and creating it within the activity's Koin scope.
 */
package com.bratelor.shopifymobileapp.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** A factory for [DashboardViewModel] instances. */
class DashboardViewModelProvider(
    private val thisViewModel: ComponentActivity,
    private val activityViewModelQualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DashboardViewModel {
    override fun invoke(): DashboardViewModel {
        // Extras come from extrasProducer when one is supplied, otherwise from the activity's
        // default creation extras; the qualifier and the lazy parameters are handed to Koin
        // unchanged, so both may be null.
        return resolveViewModel(
            DashboardViewModel::class,
            thisViewModel.viewModelStore,
            extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras,
            qualifier = activityViewModelQualifier,
            scope = thisViewModel.getKoinScope(),
            parameters = parameters
        )
    }
}
