package com.bratelor.shopifymobileapp.repository.repositories

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderRequestBody
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderResponse
import com.bratelor.shopifymobileapp.repository.models.requestBody.CartDetailsRequestBody
import com.bratelor.shopifymobileapp.repository.models.responseModel.GetCartDetailsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.VolumeDiscountInfo
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Product options and volume discount (POVD). Each call emits one Resource. */
class POVDRepository(private val rest: RestServiceProvider) : BaseApiResponse() {

    /** The cart priced with the volume discounts. */
    suspend fun getCartDetails(body: CartDetailsRequestBody): Flow<Resource<GetCartDetailsResponse>> = flow {
        emit(safeApiCall { rest.getPOVDService().getCartDetails(body) })
    }.flowOn(Dispatchers.IO)

    /** A draft order of the cart at the discounted prices; its invoice URL is the checkout. */
    suspend fun createADraftOrder(body: DraftOrderRequestBody): Flow<Resource<DraftOrderResponse>> = flow {
        emit(safeApiCall { rest.getPOVDService().createADraftOrder(body) })
    }.flowOn(Dispatchers.IO)

    /** options: "shop" and "product_id" (numeric Shopify id). */
    suspend fun getVolumeDiscountOfferTable(options: HashMap<String, Any>): Flow<Resource<VolumeDiscountInfo>> = flow {
        emit(safeApiCall { rest.getPOVDService().getVolumeDiscountOfferTable(options) })
    }.flowOn(Dispatchers.IO)
}
