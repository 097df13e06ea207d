/*
 * Each call resolves an AddToCartController from the Koin scope of the given Android component,
 * passing the optional qualifier and parameters, so it works as a lazy producer of the controller.
 */
package com.bratelor.shopifymobileapp.ui.search.searchanise

import android.content.ComponentCallbacks

import com.bratelor.shopifymobileapp.ui.commons.AddToCartController

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AddToCartControllerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AddToCartController {
    override fun invoke(): AddToCartController =
        callbacks.getKoinScope().get(AddToCartController::class, qualifier, parameters)
}
