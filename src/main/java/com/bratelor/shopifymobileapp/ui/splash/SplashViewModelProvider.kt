package com.bratelor.shopifymobileapp.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Provider for SplashViewModel instances.
 *
 * @param activity The ComponentActivity instance.
 * @param qualifier Optional qualifier for SplashViewModel.
 * @param extrasProducer Optional function to produce CreationExtras.
 * @param parameters Optional parameters for SplashViewModel.
 */
class SplashViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: ParametersDefinition?
) : Function0<SplashViewModel> {

    /**
     * Invokes the provider to get a SplashViewModel instance.
     *
     * @return The SplashViewModel instance.
     */
    override fun invoke(): SplashViewModel {
        // Resolving through the activity's ViewModelStore returns the instance already held there
        // on repeated calls and after recreation.
        val viewModelStore = activity.viewModelStore
        // A supplied extrasProducer replaces the activity defaults and runs on every invoke.
        val parameterStore = extrasProducer?.run { invoke() } ?: activity.defaultViewModelCreationExtras
        // Definitions come from the activity's Koin scope.
        val scope = activity.getKoinScope()
        return resolveViewModel(
            SplashViewModel::class, viewModelStore,
            null, parameterStore, qualifier,
            scope, parameters
        )
    }
}
