/*
 * Turns Shopify Admin REST calls into values for the app. Most methods return a flow whose single
 * emission is the Resource that safeApiCall builds, with no Loading value first.
 * getVariantInventory instead suspends on the IO dispatcher and returns the body or null. No state
 * is kept, so the methods may be called in any order, and each collection sends a new request.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.ArticleModel
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.CancelOrderResponse
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderStatusResponse
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.FilteredProducts
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.MetaFieldsResponse
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.OrderDetailModel
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.PageModel
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.StoreThemeResponse
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.VariantInventoryResponse
import com.bratelor.shopifymobileapp.data.remote.ShopifyAdminRestInterface
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Each call wraps one Admin endpoint in a cold flow that emits one `Resource` per collection,
 * run on IO.
 */
class ShopifyAdminRepositoryImpl(private val apiService: ShopifyAdminRestInterface) :
    BaseApiResponse(), ShopifyAdminRepository {

    /**
     * Calling this only builds the flow; the request is sent when the flow is collected, and again
     * on each new collection.
     */
    override suspend fun getStoreThemeId(): Flow<Resource<StoreThemeResponse>> = flow {
        emit(safeApiCall { apiService.getStoreThemeId() })
    }.flowOn(Dispatchers.IO)

    override suspend fun getProductMetaFields(productId: String?): Flow<Resource<MetaFieldsResponse>> = flow {
        emit(safeApiCall { apiService.getProductMetaFields(productId) })
    }.flowOn(Dispatchers.IO)

    override suspend fun getPagesResponse(pageId: String?): Flow<Resource<PageModel>> = flow {
        emit(safeApiCall { apiService.getPagesResponse(pageId) })
    }.flowOn(Dispatchers.IO)

    override suspend fun getFilteredProducts(
        collectionType: String?,
        collectionId: String?,
        query: HashMap<String, String>,
    ): Flow<Resource<FilteredProducts>> = flow {
        // The three arguments reach the service in this order and unchanged, nulls included.
        emit(safeApiCall { apiService.getFilteredProducts(collectionType, collectionId, query) })
    }.flowOn(Dispatchers.IO)

    override suspend fun getArticleResponse(blogId: String?, articleId: String?): Flow<Resource<ArticleModel>> = flow {
        emit(safeApiCall { apiService.getArticleResponse(blogId, articleId) })
    }.flowOn(Dispatchers.IO)

    /**
     * Null when the request fails or the variant is unknown; the callers then report the product
     * as not addable.
     */
    override suspend fun getVariantInventory(variantId: String?): VariantInventoryResponse? =
        withContext(Dispatchers.IO) {
            // runCatching turns any exception thrown by the call into null, and
            // getOrNull()?.body() carries that null through. Otherwise the body of the response is
            // returned, which may itself be null.
            runCatching { apiService.getVariantInventory(variantId) }.getOrNull()?.body()
        }

    override suspend fun getOrderDetailAdmin(orderId: String?): Flow<Resource<OrderDetailModel>> = flow {
        emit(safeApiCall { apiService.getOrderDetailAdmin(orderId) })
    }.flowOn(Dispatchers.IO)

    /** A refused cancel (422) arrives as an error whose errorResponse carries the `errors` body. */
    override suspend fun cancelAnOrder(orderId: String?): Flow<Resource<CancelOrderResponse>> = flow {
        // Like the other flows here, it emits only the Resource from safeApiCall, with no loading
        // step before it.
        emit(safeApiCall { apiService.cancelAnOrder(orderId) })
    }.flowOn(Dispatchers.IO)

    override suspend fun getStatusOfAnOrder(orderId: String?): Flow<Resource<DraftOrderStatusResponse>> = flow {
        // The order id passes through unchanged; a null id is sent as is.
        emit(safeApiCall { apiService.getStatusOfAnOrder(orderId) })
    }.flowOn(Dispatchers.IO)
}
