/*
 * Koin definition for OrderViewModel passing four resolved dependencies; adding a constructor
 * parameter requires adding a matching get() here.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.orders.OrderViewModel
import org.koin.core.definition.Definition

internal val OrderViewModelDefinition: Definition<OrderViewModel> = {
    OrderViewModel(
        get(),
        get(),
        get(),
        get()
    )
}
