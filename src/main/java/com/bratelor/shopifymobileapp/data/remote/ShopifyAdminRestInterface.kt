/*
 * Declares Retrofit suspend calls to the store's Admin REST endpoints for themes, product
 * metafields, pages, collection products, blog articles, variant inventory, orders and draft
 * orders. Each returns Retrofit's Response, so an HTTP error arrives as a non-successful Response
 * with an errorBody instead of an exception, and callers check isSuccessful before reading body();
 * only transport or conversion failures throw. Retrofit URL-encodes path values and throws
 * IllegalArgumentException before sending if one is null, while a null tags query is simply left
 * out of the URL.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.ArticleModel
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.CancelOrderResponse
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderStatusResponse
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.FilteredProducts
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.MetaFieldsResponse
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.OrderDetailModel
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.PageModel
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.StoreThemeResponse
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.VariantInventoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The store's Admin REST API. Paths are relative to AppFeatures.urlShopifyStore
 * (`<server>/shops/<handle>/`), the same base as the Storefront API; ids are the numeric ones.
 */
interface ShopifyAdminRestInterface {

    /**
     * Takes no arguments, so every theme comes back and choosing one is left to the caller.
     */
    @GET("admin/api/2024-01/themes.json")
    suspend fun getStoreThemeId(): Response<StoreThemeResponse>

    @GET("admin/api/2024-01/products/{product_id}/metafields.json")
    suspend fun getProductMetaFields(@Path("product_id") productId: String?): Response<MetaFieldsResponse>

    @GET("admin/api/2024-01/pages/{page_id}.json")
    suspend fun getPagesResponse(@Path("page_id") pageId: String?): Response<PageModel>

    /**
     * Products of the collection with handle [collectionType] that carry every tag of
     * [collectionId] ("red+leather"); [query] holds sort_by ("price-ascending", ...), page and limit.
     */
    @GET("admin/api/2024-01/collections/{handle}/products.json")
    suspend fun getFilteredProducts(
        @Path("handle") collectionType: String?,
        @Query("tags") collectionId: String?,
        @QueryMap query: HashMap<String, String>,
    ): Response<FilteredProducts>

    /**
     * Both ids are needed because an article is addressed inside its blog, so swapping the two
     * arguments addresses a different resource.
     */
    @GET("admin/api/2024-01/blogs/{blog_id}/articles/{article_id}.json")
    suspend fun getArticleResponse(@Path("blog_id") blogId: String?, @Path("article_id") articleId: String?): Response<ArticleModel>

    @GET("admin/api/2024-01/variants/{variant_id}.json")
    suspend fun getVariantInventory(@Path("variant_id") variantId: String?): Response<VariantInventoryResponse>

    @GET("admin/api/2024-01/orders/{order_id}.json")
    suspend fun getOrderDetailAdmin(@Path("order_id") orderId: String?): Response<OrderDetailModel>

    /** 422 with `{"errors": "..."}` when the order is already cancelled or fulfilled. */
    @POST("admin/api/2024-01/orders/{order_id}/cancel.json")
    suspend fun cancelAnOrder(@Path("order_id") orderId: String?): Response<CancelOrderResponse>

    /**
     * orderId fills the draft_order_id slot, so it must be a draft order's id rather than the id
     * of a placed order.
     */
    @GET("admin/api/2024-01/draft_orders/{draft_order_id}.json")
    suspend fun getStatusOfAnOrder(@Path("draft_order_id") orderId: String?): Response<DraftOrderStatusResponse>
}
