/*
 * Resolves a CurrencyUtils instance from the Koin scope of the supplied ComponentCallbacks on each
 * call, passing the stored qualifier and parameters, so it can act as a lazy injection
 * initializer.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves CurrencyUtils from the given ComponentCallbacks.
 */
internal class CurrencyUtilsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? {
        // The return type is Any?, so the caller has to cast the value to CurrencyUtils.
        return callbacks.getKoinScope().get(Reflection.getOrCreateKotlinClass(CurrencyUtils::class.java), qualifier, parameters)
    }
}
