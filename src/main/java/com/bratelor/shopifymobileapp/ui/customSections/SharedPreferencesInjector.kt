package com.bratelor.shopifymobileapp.ui.customSections

import android.content.ComponentCallbacks
import android.content.SharedPreferences

class SharedPreferencesInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a?,
    private val parameters: (() -> Any?)?) : () -> SharedPreferences {

    /**
     * Looks the instance up on every call. The cast throws if the result isn't SharedPreferences.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): SharedPreferences = sd.a.a(callbacks).a(parameters, SharedPreferences::class, qualifier) as SharedPreferences
}
