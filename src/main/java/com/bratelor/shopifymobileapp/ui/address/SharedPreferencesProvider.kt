/*
 * Looks up SharedPreferences from the Koin scope of the given component on each invocation, using
 * the optional qualifier and parameter producer.
 */
package com.bratelor.shopifymobileapp.ui.address

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SharedPreferencesProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<SharedPreferences>(0), Function0<SharedPreferences> {
    /**
     * Whether repeated calls share one instance depends on how SharedPreferences is declared in
     * Koin, not on this class.
     */
    override fun invoke(): SharedPreferences =
        thisInject.getKoinScope().get(SharedPreferences::class, qualifier, parameters)
}
