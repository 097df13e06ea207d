package com.bratelor.shopifymobileapp.ui.splash

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Provider for UserAccountUtils instances.
 *
 * @param componentCallbacks The ComponentCallbacks instance.
 * @param qualifier Optional qualifier for UserAccountUtils.
 * @param parameters Optional parameters for UserAccountUtils.
 */
class UserAccountUtilsProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UserAccountUtils> {

    /**
     * Invokes the provider to get a UserAccountUtils instance.
     *
     * @return The UserAccountUtils instance.
     */
    override fun invoke(): UserAccountUtils = componentCallbacks.getKoinScope().get(qualifier, parameters)
}
