package com.bratelor.shopifymobileapp.data.repository

import network.GraphQLRequest

/**
 * Return type is inferred from apiService, so changing that call's signature changes this one's.
 */
internal suspend fun ShopifyGraphQLRepositoryImpl.checkCheckoutComplete(body:GraphQLRequest)=
    apiService.checkCheckoutComplete( body = body)
