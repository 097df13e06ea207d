/*
 * Gives HulkMobileRepositoryImpl an abandoned-cart save call that hands the token and request body
 * straight to its apiService.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartTagsRequestBody

import okhttp3.ResponseBody

import retrofit2.Response

suspend fun HulkMobileRepositoryImpl.saveAbandonedCartApi(
    token: String,
    body: AbandonedCartTagsRequestBody
): Response<ResponseBody> {
    // Named arguments keep token and body matched to the right parameters whatever their order,
    // and the raw Response is returned as is.
    return apiService.saveAbandonedCartApi(body = body, token = token)
}
