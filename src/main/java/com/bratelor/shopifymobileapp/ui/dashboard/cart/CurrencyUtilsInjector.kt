package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import kotlin.jvm.internal.Reflection

/**
 * Lazily resolves CurrencyUtils from the given ComponentCallbacks.
 */
internal class CurrencyUtilsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // The callbacks object is the scope passed to the lookup, held for this injector's whole
        // lifetime.
        return sd.a_2.a(callbacks).a(parameters, Reflection.getOrCreateKotlinClass(CurrencyUtils::class.java), qualifier)
    }
}
