/*
 * Resolves SharedPreferences from the Koin scope of the given ComponentCallbacks on every call,
 * using the optional qualifier and the optional parameter factory.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import android.content.SharedPreferences

class SharedPreferencesInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences = callbacks.getKoinScope().get<SharedPreferences>(SharedPreferences::class, qualifier, parameters)
}
