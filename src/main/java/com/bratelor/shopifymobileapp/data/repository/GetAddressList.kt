package com.bratelor.shopifymobileapp.data.repository

import network.GraphQLRequest

/**
 * Return type follows apiService.getAddressList; no mapping or filtering happens here.
 */
internal suspend fun ShopifyGraphQLRepositoryImpl.getAddressList(body:GraphQLRequest)=
    apiService.getAddressList( body = body )
