/*
 * Resolves a RestServiceProvider from the Koin scope of the given ComponentCallbacks whenever it
 * is invoked, passing along the stored qualifier and parameters, so it can back a lazily injected
 * property.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves RestServiceProvider from the given ComponentCallbacks.
 */
internal class RestServiceProviderInjector(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? {
        // Since the function type returns Any?, the caller casts the value to RestServiceProvider.
        return callbacks.getKoinScope().get(Reflection.getOrCreateKotlinClass(RestServiceProvider::class.java), qualifier, parameters)
    }
}
