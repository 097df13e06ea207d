package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController

// Resolves the AddToCartController from the component's scope when invoked.
class AddToCartControllerProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? by ({ thisInject.getKoinScope().get(AddToCartController::class, qualifier, parameters) })
