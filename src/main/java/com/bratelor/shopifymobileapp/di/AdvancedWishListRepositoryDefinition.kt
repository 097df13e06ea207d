/*
 * Declares how Koin builds the wish-list repository implementation, typed as its interface.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.repository.AdvancedWishListRepository
import com.bratelor.shopifymobileapp.data.repository.AdvancedWishListRepositoryImpl
import org.koin.core.definition.Definition

/**
 * The lambda runs only after a module registers it and the type is requested.
 */
val AdvancedWishListRepositoryDefinition: Definition<AdvancedWishListRepository> = {
    AdvancedWishListRepositoryImpl(get())
}
