/*
 * Resolves a RestServiceProvider from the Koin scope of the given ComponentCallbacks on every
 * call, forwarding the optional qualifier and the optional parameter factory to the lookup.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider

class RestServiceProviderInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?) : () -> RestServiceProvider {

    override fun invoke(): RestServiceProvider = callbacks.getKoinScope().get<RestServiceProvider>(RestServiceProvider::class, qualifier, parameters)
}
