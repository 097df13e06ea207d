/*
 * Declares the Shopify Admin calls the app uses: theme id, product metafields, pages, filtered
 * products, articles, variant inventory, order details, cancelling an order and an order's status.
 * The implementation runs each call on the IO dispatcher, and its Flow results emit one Resource
 * with no separate loading value.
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
import com.bratelor.shopifymobileapp.repository.service.Resource

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

/**
 * Each call suspends and then yields a Flow of Resource, except getVariantInventory, which returns
 * its response directly.
 */
interface ShopifyAdminRepository {

    /**
     * Takes no argument; the request is the same on every call.
     */
    suspend fun getStoreThemeId(): Flow<Resource<StoreThemeResponse>>

    suspend fun getProductMetaFields(productId: String?): Flow<Resource<MetaFieldsResponse>>

    suspend fun getPagesResponse(pageId: String?): Flow<Resource<PageModel>>

    /**
     * collectionType and collectionId are nullable and go to the service unchanged, along with
     * query.
     */
    suspend fun getFilteredProducts(collectionType: String?, collectionId: String?, query: HashMap<String, String>): Flow<Resource<FilteredProducts>>

    suspend fun getArticleResponse(blogId: String?, articleId: String?): Flow<Resource<ArticleModel>>

    /**
     * Has no Flow or Resource wrapper, so a failure is not reported as a Resource state.
     */
    suspend fun getVariantInventory(variantId: String?): VariantInventoryResponse?

    suspend fun getOrderDetailAdmin(orderId: String?): Flow<Resource<OrderDetailModel>>

    /**
     * The order id is nullable here, as in getOrderDetailAdmin and getStatusOfAnOrder; no check
     * for null is made before the request.
     */
    suspend fun cancelAnOrder(orderId: String?): Flow<Resource<CancelOrderResponse>>

    suspend fun getStatusOfAnOrder(orderId: String?): Flow<Resource<DraftOrderStatusResponse>>
}
