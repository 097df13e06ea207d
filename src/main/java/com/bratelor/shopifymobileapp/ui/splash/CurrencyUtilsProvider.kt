package com.bratelor.shopifymobileapp.ui.splash

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Provider for CurrencyUtils instances.
 *
 * @param componentCallbacks The ComponentCallbacks instance.
 * @param qualifier Optional qualifier for CurrencyUtils.
 * @param parameters Optional parameters for CurrencyUtils.
 */
class CurrencyUtilsProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CurrencyUtils> {

    /**
     * Invokes the provider to get a CurrencyUtils instance.
     *
     * @return The CurrencyUtils instance.
     */
    override fun invoke(): CurrencyUtils = componentCallbacks.getKoinScope().get(qualifier, parameters)
}
