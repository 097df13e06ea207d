/*
 * Supplies SharedPreferences by looking them up in the Koin scope of the given component each time
 * it is invoked.
 */
package com.bratelor.shopifymobileapp.ui.dashboard

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** A util model for injecting shared preferences. */
class SharedPreferencesInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SharedPreferences {
    /**
     * Koin's get throws if no SharedPreferences definition matches the qualifier, so a missing
     * module fails here, not at construction.
     */
    override fun invoke(): SharedPreferences = thisInject.getKoinScope().get(SharedPreferences::class, qualifier, parameters)
}
