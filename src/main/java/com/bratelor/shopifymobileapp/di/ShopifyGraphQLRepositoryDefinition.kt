/*
 * Koin definition lambda creating the Shopify GraphQL repository implementation, typed as its
 * interface.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepositoryImpl
import org.koin.core.definition.Definition

/**
 * Resolution fails if no definition matches the argument type.
 */
val ShopifyGraphQLRepositoryDefinition: Definition<ShopifyGraphQLRepository> = {
    ShopifyGraphQLRepositoryImpl(get())
}
