package com.bratelor.shopifymobileapp.ui.splash

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Provider for SharedPreferences instances.
 *
 * @param componentCallbacks The ComponentCallbacks instance.
 * @param qualifier Optional qualifier for SharedPreferences.
 * @param parameters Optional parameters for SharedPreferences.
 */
class SharedPreferencesProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SharedPreferences> {

    /**
     * Invokes the provider to get a SharedPreferences instance.
     *
     * @return The SharedPreferences instance.
     */
    override fun invoke(): SharedPreferences = componentCallbacks.getKoinScope().get(qualifier, parameters)
}
