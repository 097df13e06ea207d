/*
 * Function value that looks up SharedPreferences in the Koin scope of the given component, passing
 * the optional qualifier and parameters.
 */
package com.bratelor.shopifymobileapp.ui.login

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SharedPreferencesInjector(

    private val callbacks: ComponentCallbacks,

    private val qualifier: Qualifier?,

    private val parameters: (() -> ParametersHolder)?
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        // The lookup runs again on every call. Koin throws if no matching definition exists.
        return callbacks.getKoinScope().get(SharedPreferences::class, qualifier, parameters)
    }
}
