package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import kotlin.jvm.internal.Reflection

/**
 * Looks up an AddToCartController on every invoke. Qualifier and parameters may be null and are
 * passed through unchanged.
 */
class AddToCartControllerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: kotlin.jvm.functions.Function0<*>?
) : kotlin.jvm.functions.Function0<Any> {
    override operator fun invoke(): Any {
        return sd.a_2.a(this@AddToCartControllerProvider.callbacks).a<AddToCartController>(this@AddToCartControllerProvider.parameters, Reflection.getOrCreateKotlinClass(AddToCartController::class.java), this@AddToCartControllerProvider.qualifier)
    }
}
