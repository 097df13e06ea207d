/*
 * Builds a DashboardViewModel from ten container dependencies, each get() typed by its constructor
 * position; any unregistered type makes resolution throw.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.dashboard.DashboardViewModel
import org.koin.core.definition.Definition

internal val DashboardViewModelDefinition: Definition<DashboardViewModel> = {
    DashboardViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
