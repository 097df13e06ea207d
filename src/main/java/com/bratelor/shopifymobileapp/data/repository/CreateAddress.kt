package com.bratelor.shopifymobileapp.data.repository

import network.GraphQLRequest

/**
 * The body passes through unchanged; the caller builds the whole GraphQL request.
 */
internal suspend fun ShopifyGraphQLRepositoryImpl.createAddress(body:GraphQLRequest)=
    apiService.createAddress( body = body )
