package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import kotlin.jvm.internal.Reflection

/**
 * Looks up RecentlyViewedProductsContract when invoked. The class passed through Reflection is
 * named explicitly, so it must stay in step with the type argument.
 */
class RecentlyViewedProductsContractProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: kotlin.jvm.functions.Function0<*>?
) : kotlin.jvm.functions.Function0<Any> {
    override operator fun invoke(): Any {
        return sd.a_2.a(this@RecentlyViewedProductsContractProvider.callbacks).a<RecentlyViewedProductsContract>(this@RecentlyViewedProductsContractProvider.parameters, Reflection.getOrCreateKotlinClass(RecentlyViewedProductsContract::class.java), this@RecentlyViewedProductsContractProvider.qualifier)
    }
}
