package com.bratelor.shopifymobileapp.ui.customSections

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider

class RestServiceProviderInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a?,
    private val parameters: (() -> Any?)?) : () -> RestServiceProvider {

    /**
     * Looks the instance up on every call, passing qualifier and parameters unchanged. The cast
     * throws if the type doesn't match.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): RestServiceProvider = sd.a.a(callbacks).a(parameters, RestServiceProvider::class, qualifier) as RestServiceProvider
}
