package com.bratelor.shopifymobileapp.data.repository

import network.GraphQLRequest

/**
 * Suspends until apiService returns; run it from a coroutine, never the main-thread blocking path.
 */
internal suspend fun ShopifyGraphQLRepositoryImpl.createCartMutation(body:GraphQLRequest)=
    apiService.createCartMutation( body = body )
