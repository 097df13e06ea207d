/*
 * Creates a WishListViewModel for Koin with two container-resolved arguments whose types come from
 * its constructor signature.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel
import org.koin.core.definition.Definition

internal val WishListViewModelDefinition: Definition<WishListViewModel> = {
    WishListViewModel(
        get(),
        get()
    )
}
