/*
 * Defers looking up SharedPreferences in the Koin scope of the given component until it is
 * invoked.
 */
package com.bratelor.shopifymobileapp.ui.productList

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SharedPreferencesInjector(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<SharedPreferences> {
    /**
     * Each call asks Koin again and caches nothing here; the qualifier and parameters go straight
     * to get.
     */
    override fun invoke() =
        callbacks.getKoinScope().get<SharedPreferences>(qualifier, parameters)
}
