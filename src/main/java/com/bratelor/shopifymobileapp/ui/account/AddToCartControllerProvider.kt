/*
 * Gets an AddToCartController from the Koin scope of the given component each time it is invoked,
 * and passes the optional qualifier and parameter producer through unchanged.
 */
package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AddToCartControllerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<AddToCartController> {
    override operator fun invoke(): AddToCartController {
        // Nothing is cached here, so whether repeated calls return one shared instance depends on
        // how the Koin definition is declared.
        return this@AddToCartControllerProvider.callbacks.getKoinScope().get<AddToCartController>(Reflection.getOrCreateKotlinClass(AddToCartController::class.java), this@AddToCartControllerProvider.qualifier, this@AddToCartControllerProvider.parameters)
    }
}
