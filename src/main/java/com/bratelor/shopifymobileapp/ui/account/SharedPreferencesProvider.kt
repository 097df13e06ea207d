/*
 * Resolves SharedPreferences from the Koin scope of the given component, and forwards the optional
 * qualifier and parameter producer to the lookup.
 */
package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Looks up SharedPreferences on every call.
 */
class SharedPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<SharedPreferences> {
    override operator fun invoke(): SharedPreferences {
        // Whether each lookup yields the same preferences object depends on the Koin definition,
        // since no instance is held here.
        return this@SharedPreferencesProvider.callbacks.getKoinScope().get<SharedPreferences>(Reflection.getOrCreateKotlinClass(SharedPreferences::class.java), this@SharedPreferencesProvider.qualifier, this@SharedPreferencesProvider.parameters)
    }
}
