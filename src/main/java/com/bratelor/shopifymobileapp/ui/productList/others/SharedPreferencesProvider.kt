/*
 * Looks up the SharedPreferences registered in Koin for the given component's scope, picked by the
 * optional qualifier and built with the optional parameters, so the lookup can be deferred.
 */
package com.bratelor.shopifymobileapp.ui.productList.others

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Dependency provider for SharedPreferences in Others Products activity
 */
class SharedPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        // Koin throws when no matching definition is registered.
        return callbacks.getKoinScope().get(SharedPreferences::class, qualifier, parameters)
    }
}
