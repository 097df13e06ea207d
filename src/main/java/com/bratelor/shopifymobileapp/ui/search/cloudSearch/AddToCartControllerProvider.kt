package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController

// Resolves the AddToCartController from the component's scope when invoked.
class AddToCartControllerProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: (() -> Any?)?
) : () -> Any? by ({ sd.a_2.a(thisInject).a(parameters, AddToCartController::class, qualifier) })
