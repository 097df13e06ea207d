package com.bratelor.shopifymobileapp.ui.productList.others

import android.content.ComponentCallbacks
import android.content.SharedPreferences

/**
 * Dependency provider for SharedPreferences in Others Products activity
 */
class SharedPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: (() -> Any?)?
) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        // The lookup runs on every invoke and nothing is cached here; a null qualifier or
        // parameters passes through unchanged.
        return sd.a_2.a(callbacks).a(parameters, SharedPreferences::class, qualifier)
    }
}
