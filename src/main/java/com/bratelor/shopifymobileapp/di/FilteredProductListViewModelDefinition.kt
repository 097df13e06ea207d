/*
 * Koin definition creating a FilteredProductListViewModel, with its one constructor argument
 * looked up from the container by type.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.filteredProductList.FilteredProductListViewModel
import org.koin.core.definition.Definition

internal val FilteredProductListViewModelDefinition: Definition<FilteredProductListViewModel> = {
    FilteredProductListViewModel(
        get()
    )
}
