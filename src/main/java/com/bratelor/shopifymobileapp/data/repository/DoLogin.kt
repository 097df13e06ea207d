package com.bratelor.shopifymobileapp.data.repository

import network.GraphQLRequest

/**
 * Login goes through apiService.userCall, not a call named after login.
 */
internal suspend fun ShopifyGraphQLRepositoryImpl.doLogin(body:GraphQLRequest)=
    apiService.userCall( body = body )
