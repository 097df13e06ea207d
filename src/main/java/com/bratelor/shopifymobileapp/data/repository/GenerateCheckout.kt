package com.bratelor.shopifymobileapp.data.repository

import network.GraphQLRequest

/**
 * Checkout generation goes through apiService.createCheckout; the two names differ.
 */
internal suspend fun ShopifyGraphQLRepositoryImpl.generateCheckout(body: GraphQLRequest)=
    apiService.createCheckout( body = body )
