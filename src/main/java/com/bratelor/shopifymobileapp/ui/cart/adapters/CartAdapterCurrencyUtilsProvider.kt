/*
 * Resolves CurrencyUtils on demand for a Koin component each time it is invoked. The scope used
 * depends on what kind of component it is, and the stored qualifier and parameters pass to the
 * lookup unchanged.
 */
package com.bratelor.shopifymobileapp.ui.cart.adapters

import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartAdapterCurrencyUtilsProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : kotlin.jvm.functions.Function0<CurrencyUtils> {
    /**
     * Neither branch returns null: if the chosen scope cannot provide CurrencyUtils, Koin throws.
     */
    override operator fun invoke(): CurrencyUtils {
        val component = this.koinComponent
        val qualifier = this.qualifier
        val parameters = this.parameters
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) {
            // Only this branch can reach definitions declared as scoped to the component.
            val scope = component.scope
            scope.get(CurrencyUtils::class, qualifier, parameters)
        } else
            component.getKoin().scopeRegistry.rootScope.get(CurrencyUtils::class, qualifier, parameters)
    }
}
