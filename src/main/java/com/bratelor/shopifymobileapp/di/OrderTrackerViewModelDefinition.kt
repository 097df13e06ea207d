/*
 * Builds an OrderTrackerViewModel from two container dependencies; get() infers each type, so
 * reordering constructor parameters needs no change here.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.orderTracker.OrderTrackerViewModel
import org.koin.core.definition.Definition

internal val OrderTrackerViewModelDefinition: Definition<OrderTrackerViewModel> = {
    OrderTrackerViewModel(
        get(),
        get()
    )
}
