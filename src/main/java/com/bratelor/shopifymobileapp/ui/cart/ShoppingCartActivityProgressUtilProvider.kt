/*
 * Supplies a ProgressUtil on demand by looking it up in the Koin scope of the wrapped component
 * each time it is invoked, and passes the stored qualifier and parameters to that lookup
 * unchanged.
 */
package com.bratelor.shopifymobileapp.ui.cart

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ShoppingCartActivityProgressUtilProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : kotlin.jvm.functions.Function0<com.bratelor.shopifymobileapp.commons.utils.ProgressUtil> {
    /**
     * Each call does a new lookup, so whether the same instance comes back depends on how
     * ProgressUtil is declared in the Koin module.
     */
    override operator fun invoke(): com.bratelor.shopifymobileapp.commons.utils.ProgressUtil {
        val component = this.callbacks
        val qualifier = this.qualifier
        val parameters = this.parameters
        // Resolves the instance from the component's Koin scope
        return component.getKoinScope().get(com.bratelor.shopifymobileapp.commons.utils.ProgressUtil::class, qualifier, parameters)
    }
}
