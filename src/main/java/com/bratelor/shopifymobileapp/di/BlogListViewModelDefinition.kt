/*
 * Builds a BlogListViewModel for Koin, filling its one constructor argument from the container by
 * type.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.blogList.BlogListViewModel
import org.koin.core.definition.Definition

internal val BlogListViewModelDefinition: Definition<BlogListViewModel> = {
    BlogListViewModel(
        get()
    )
}
