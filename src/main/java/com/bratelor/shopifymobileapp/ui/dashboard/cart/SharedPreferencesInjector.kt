/*
 * Resolves SharedPreferences from the Koin scope of the given ComponentCallbacks on each
 * invocation, with the stored qualifier and parameters, so it can act as a lazy injection
 * initializer.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves SharedPreferences from the given ComponentCallbacks.
 */
internal class SharedPreferencesInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? {
        // The value is returned as Any? and must be cast to SharedPreferences by the caller.
        return callbacks.getKoinScope().get(Reflection.getOrCreateKotlinClass(SharedPreferences::class.java), qualifier, parameters)
    }
}
