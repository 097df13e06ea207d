/*
 * Gets a CurrencyUtils from the Koin scope of the given component on each invocation, and hands
 * the optional qualifier and parameter producer to Koin as given.
 */
package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CurrencyUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<CurrencyUtils> {
    override operator fun invoke(): CurrencyUtils {
        // No instance is kept here, so repeated calls return the same object only if Koin's
        // definition makes it shared.
        return this@CurrencyUtilsProvider.callbacks.getKoinScope().get<CurrencyUtils>(Reflection.getOrCreateKotlinClass(CurrencyUtils::class.java), this@CurrencyUtilsProvider.qualifier, this@CurrencyUtilsProvider.parameters)
    }
}
