/*
 * Supplies a RestServiceProvider on demand by looking it up in the Koin scope of the wrapped
 * component each time it is invoked, using the stored qualifier and parameters.
 */
package com.bratelor.shopifymobileapp.ui.cart

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ShoppingCartActivityRestServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : kotlin.jvm.functions.Function0<com.bratelor.shopifymobileapp.repository.service.RestServiceProvider> {
    /**
     * A null qualifier picks the unqualified definition, and null parameters means the definition
     * receives no injection parameters.
     */
    override operator fun invoke(): com.bratelor.shopifymobileapp.repository.service.RestServiceProvider {
        val component = this.callbacks
        val qualifier = this.qualifier
        val parameters = this.parameters
        // Resolves the instance from the component's Koin scope
        return component.getKoinScope().get(com.bratelor.shopifymobileapp.repository.service.RestServiceProvider::class, qualifier, parameters)
    }
}
