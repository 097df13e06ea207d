/*
 * Looks up SharedPreferences in the Koin scope of the given component, applying the optional
 * qualifier and parameters.
 */
package com.bratelor.shopifymobileapp.ui.orders

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SharedPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SharedPreferences {
    /**
     * Each invoke repeats the scope lookup, so whether callers share one instance depends on how
     * Koin defines it.
     */
    override fun invoke(): SharedPreferences =
        callbacks.getKoinScope().get(SharedPreferences::class, qualifier, parameters)
}
