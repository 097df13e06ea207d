package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import kotlin.jvm.internal.Reflection

/**
 * Looks up SharedPreferences on every call. The result is typed Any, so callers must cast it back.
 */
class SharedPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: kotlin.jvm.functions.Function0<*>?
) : kotlin.jvm.functions.Function0<Any> {
    override operator fun invoke(): Any {
        return sd.a_2.a(this@SharedPreferencesProvider.callbacks).a<SharedPreferences>(this@SharedPreferencesProvider.parameters, Reflection.getOrCreateKotlinClass(SharedPreferences::class.java), this@SharedPreferencesProvider.qualifier)
    }
}
