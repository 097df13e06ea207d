package com.bratelor.shopifymobileapp.data.repository

import okhttp3.RequestBody

/**
 * Checkout generation goes through apiService.generateCheckout (checkoutCreate).
 */
internal suspend fun ShopifyGraphQLRepositoryImpl.generateCheckout(body: RequestBody)=
    apiService.generateCheckout( body = body )
