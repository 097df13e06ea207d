/*
 * Obtains SharedPreferences from Koin via the ComponentCallbacks' container on each invoke,
 * forwarding the optional qualifier and parameter supplier, so several differently qualified
 * preference instances can be told apart by qualifier alone.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.wishlist

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SharedPreferencesProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<SharedPreferences?>(0), Function0<SharedPreferences?> {
    override operator fun invoke(): SharedPreferences? {
        // A null parameters supplier means the definition is built without injected parameters.
        return componentCallbacks.getKoin().get(
            Reflection.getOrCreateKotlinClass(SharedPreferences::class.java),
            qualifier,
            parameters
        )
    }
}
