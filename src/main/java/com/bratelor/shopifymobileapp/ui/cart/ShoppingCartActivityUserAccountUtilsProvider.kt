/*
 * Supplies UserAccountUtils on demand by resolving it from the Koin scope of the wrapped component
 * each time it is invoked, passing the stored qualifier and parameters through.
 */
package com.bratelor.shopifymobileapp.ui.cart

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ShoppingCartActivityUserAccountUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : kotlin.jvm.functions.Function0<com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils> {
    /**
     * Koin throws if no UserAccountUtils definition matching the qualifier is reachable from the
     * component's scope.
     */
    override operator fun invoke(): com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils {
        val component = this.callbacks
        val qualifier = this.qualifier
        val parameters = this.parameters
        // Resolves the instance from the component's Koin scope
        return component.getKoinScope().get(com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils::class, qualifier, parameters)
    }
}
