package com.bratelor.shopifymobileapp.ui.customSections

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController

class AddToCartControllerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a?,
    private val parameters: (() -> Any?)?) : () -> AddToCartController {

    /**
     * Looks the instance up again on every call, passing qualifier and parameters unchanged. The
     * cast throws on a mismatched type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): AddToCartController = sd.a.a(callbacks).a(parameters, AddToCartController::class, qualifier) as AddToCartController
}
