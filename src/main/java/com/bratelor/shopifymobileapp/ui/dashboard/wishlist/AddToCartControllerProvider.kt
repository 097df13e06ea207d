/*
 * Resolves an AddToCartController from the Koin container reached through the given
 * ComponentCallbacks, forwarding an optional qualifier and parameter supplier; each invoke
 * performs a new lookup, so resolution happens only when the caller asks for it.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.wishlist

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AddToCartControllerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<AddToCartController?>(0), Function0<AddToCartController?> {
    override operator fun invoke(): AddToCartController? {
        // Qualifier and parameters pass through unchanged, nulls included, so Koin alone picks the
        // matching definition.
        return componentCallbacks.getKoin().get(
            Reflection.getOrCreateKotlinClass(AddToCartController::class.java),
            qualifier,
            parameters
        )
    }
}
