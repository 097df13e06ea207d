package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartTagsRequestBody

import ne.i0_2

import yc.h0_2

suspend fun HulkMobileRepositoryImpl.saveAbandonedCartApi(
    token: String,
    body: AbandonedCartTagsRequestBody
): i0_2<h0_2> {
    // Named arguments keep token and body bound correctly whatever order the service declares its
    // parameters in.
    return apiService.saveAbandonedCartApi(body = body, token = token)
}
