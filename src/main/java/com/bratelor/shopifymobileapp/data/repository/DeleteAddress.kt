package com.bratelor.shopifymobileapp.data.repository

import network.GraphQLRequest

/**
 * Internal, so only this module can call it; the request body is forwarded unchanged.
 */
internal suspend fun ShopifyGraphQLRepositoryImpl.deleteAddress(body:GraphQLRequest)=
    apiService.deleteAddress( body = body )
