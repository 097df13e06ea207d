/*
 * Resolves a PhotoLoader on demand for a Koin component on every invocation. The component's kind
 * picks the scope, and the stored qualifier and parameters are forwarded to the lookup.
 */
package com.bratelor.shopifymobileapp.ui.cart.adapters

import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartAdapterPhotoLoaderProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : kotlin.jvm.functions.Function0<PhotoLoader> {
    /**
     * Either branch throws rather than returning null when no PhotoLoader definition can be found.
     */
    override operator fun invoke(): PhotoLoader {
        val component = this.koinComponent
        val qualifier = this.qualifier
        val parameters = this.parameters
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) {
            // Only this branch can reach definitions scoped to the component, while the root-scope
            // branch sees top-level ones.
            val scope = component.scope
            scope.get(PhotoLoader::class, qualifier, parameters)
        } else
            component.getKoin().scopeRegistry.rootScope.get(PhotoLoader::class, qualifier, parameters)
    }
}
