/*
 * Builds a ShoppingCartViewModel from seven container dependencies; every get() resolves by its
 * parameter's type, so each type must be registered in some module.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartViewModel
import org.koin.core.definition.Definition

internal val ShoppingCartViewModelDefinition: Definition<ShoppingCartViewModel> = {
    ShoppingCartViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
