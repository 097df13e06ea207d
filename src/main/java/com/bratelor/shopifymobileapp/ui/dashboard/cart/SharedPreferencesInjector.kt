package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import kotlin.jvm.internal.Reflection

/**
 * Lazily resolves SharedPreferences from the given ComponentCallbacks.
 */
internal class SharedPreferencesInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // The result is returned as Any?, so callers must cast it to SharedPreferences themselves.
        return sd.a_2.a(callbacks).a(parameters, Reflection.getOrCreateKotlinClass(SharedPreferences::class.java), qualifier)
    }
}
