package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import kotlin.jvm.internal.Reflection

/**
 * Returns a CurrencyUtils looked up from the callbacks. A null qualifier or parameter producer is
 * passed through as is.
 */
class CurrencyUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: kotlin.jvm.functions.Function0<*>?
) : kotlin.jvm.functions.Function0<Any> {
    override operator fun invoke(): Any {
        return sd.a_2.a(this@CurrencyUtilsProvider.callbacks).a<CurrencyUtils>(this@CurrencyUtilsProvider.parameters, Reflection.getOrCreateKotlinClass(CurrencyUtils::class.java), this@CurrencyUtilsProvider.qualifier)
    }
}
