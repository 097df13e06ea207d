/*
 * Supplies SharedPreferences on demand by looking it up in the Koin scope of the wrapped component
 * on every invocation, with the stored qualifier and parameters.
 */
package com.bratelor.shopifymobileapp.ui.cart

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ShoppingCartActivitySharedPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : kotlin.jvm.functions.Function0<android.content.SharedPreferences> {
    /**
     * If no matching SharedPreferences definition is visible from that scope, Koin throws instead
     * of returning null.
     */
    override operator fun invoke(): android.content.SharedPreferences {
        val component = this.callbacks
        val qualifier = this.qualifier
        val parameters = this.parameters
        // Resolves the instance from the component's Koin scope
        return component.getKoinScope().get(android.content.SharedPreferences::class, qualifier, parameters)
    }
}
