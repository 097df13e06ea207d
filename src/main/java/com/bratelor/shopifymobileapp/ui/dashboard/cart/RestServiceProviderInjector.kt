package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import kotlin.jvm.internal.Reflection

/**
 * Lazily resolves RestServiceProvider from the given ComponentCallbacks.
 */
internal class RestServiceProviderInjector(
        private val callbacks: ComponentCallbacks,
        private val qualifier: je.a_2?,
        private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // The parameters lambda is handed over uncalled, so it runs only if and when the lookup
        // invokes it.
        return sd.a_2.a(callbacks).a(parameters, Reflection.getOrCreateKotlinClass(RestServiceProvider::class.java), qualifier)
    }
}
