package com.bratelor.shopifymobileapp.ui.splash

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.repository.service.AppSessionManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Provider for AppSessionManager instances.
 *
 * @param componentCallbacks The component callbacks interface for handling lifecycle events.
 * @param qualifier The qualifier for retrieving specific instances of AppSessionManager.
 * @param parameters The parameters for instantiating AppSessionManager.
 */
class AppSessionManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppSessionManager> {

    /**
     * Invoked to get an instance of AppSessionManager.
     *
     * @return An instance of AppSessionManager.
     */
    override fun invoke(): AppSessionManager = componentCallbacks.getKoinScope().get(qualifier, parameters)
}
