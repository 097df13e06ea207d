package com.bratelor.shopifymobileapp.data.repository

import network.GraphQLRequest

/**
 * The caller supplies the whole GraphQL request; nothing is added or checked here.
 */
internal suspend fun ShopifyGraphQLRepositoryImpl.forgotPassword(body:GraphQLRequest)=
    apiService.forgotPassword( body = body )
