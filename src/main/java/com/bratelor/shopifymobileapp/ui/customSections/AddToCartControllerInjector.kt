/*
 * Resolves an AddToCartController from the Koin scope tied to the given ComponentCallbacks each
 * time it is invoked, passing the optional qualifier and the optional parameter factory through to
 * the lookup unchanged.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController

class AddToCartControllerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?) : () -> AddToCartController {

    override fun invoke(): AddToCartController = callbacks.getKoinScope().get<AddToCartController>(AddToCartController::class, qualifier, parameters)
}
