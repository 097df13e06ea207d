/*
 * Koin definition lambda creating the Shopify admin repository implementation, typed as its
 * interface.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.repository.ShopifyAdminRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyAdminRepositoryImpl
import org.koin.core.definition.Definition

/**
 * The argument is resolved by type.
 */
val ShopifyAdminRepositoryDefinition: Definition<ShopifyAdminRepository> = {
    ShopifyAdminRepositoryImpl(get())
}
