/*
 * Declares the Retrofit calls of the Advanced Wishlist service. Each is a suspend function that
 * returns a Response, and its body() is null on an error status. A signed-in customer is named by
 * customer_id plus shop and can own several lists. A guest is named by a uuid and has one list,
 * reached under the guest/ paths. syncProducts moves guest items into the customer's default list.
 * The wishlist list and the two status calls return a raw ResponseBody, so their callers must
 * parse the JSON themselves.
 */
package com.bratelor.shopifymobileapp.data.remote

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishList
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishListGuest
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProductStatus
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProducts
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListStoreSettings
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListSyncProducts
import com.bratelor.shopifymobileapp.data.models.advancedWishList.CreateAWishList
import com.bratelor.shopifymobileapp.data.models.advancedWishList.DeleteAWishList
import com.bratelor.shopifymobileapp.data.models.advancedWishList.SubscribeToWishList
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Advanced Wishlist, relative to AppFeatures.urlAdvancedWishListURL. */
interface AdvancedWishListRestInterface {

    @GET("settings")
    suspend fun getAdvancedWishListSettings(@Query("shop") shop: String?): Response<AdvancedWishListStoreSettings>

    /** The customer's wishlists: {"status", "data": [AdvancedWishListModel]}. */
    @GET("wishlists")
    suspend fun getListOfWishLists(
        @Query("customer_id") customerId: String?,
        @Query("shop") shop: String?,
    ): Response<ResponseBody>

    /**
     * Create and delete each post a body and share the AdvancedWishListResponse reply type with
     * the other write calls.
     */
    @POST("wishlists/create")
    suspend fun createAWishList(@Body body: CreateAWishList): Response<AdvancedWishListResponse>

    @POST("wishlists/delete")
    suspend fun deleteAWishList(@Body body: DeleteAWishList): Response<AdvancedWishListResponse>

    /**
     * Subscribe and unsubscribe take the same SubscribeToWishList body, and only the path tells
     * them apart. The same object can therefore undo a subscribe by being sent to unsubscribe.
     */
    @POST("wishlists/subscribe")
    suspend fun subscribeToWishList(@Body body: SubscribeToWishList): Response<AdvancedWishListResponse>

    @POST("wishlists/unsubscribe")
    suspend fun unsubscribeFromWishList(@Body body: SubscribeToWishList): Response<AdvancedWishListResponse>

    /** One page of a wishlist of the customer. */
    @GET("wishlists/{wishlist_id}/products")
    suspend fun getProductsOfWishList(
        @Path("wishlist_id") wishListId: String?,
        @Query("customer_id") customerId: String?,
        @Query("shop") shop: String?,
        @Query("page") page: Int?,
    ): Response<AdvancedWishListProducts>

    /** Lists holding each product: {"status", "data": [AdvancedWishListProductModel]}. */
    @POST("products/status")
    suspend fun getProductStatus(@Body body: AdvancedWishListProductStatus): Response<ResponseBody>

    /**
     * Add and remove take the same AddProductToWishList body, so one built object can add a
     * product and later remove it.
     */
    @POST("products/add")
    suspend fun addProductToWishList(@Body body: AddProductToWishList): Response<AdvancedWishListResponse>

    @POST("products/remove")
    suspend fun removeProductFromWishList(@Body body: AddProductToWishList): Response<AdvancedWishListResponse>

    /** The guest wishlist of [uuid]; all of it when [page] is null. */
    @GET("guest/products")
    suspend fun getProductsOfGuestWishList(
        @Query("uuid") uuid: String?,
        @Query("shop") shop: String?,
        @Query("page") page: Int?,
    ): Response<AdvancedWishListProducts>

    /**
     * Works like products/status and takes the same AdvancedWishListProductStatus body type, but
     * it runs for a guest. Its reply is also raw JSON.
     */
    @POST("guest/products/status")
    suspend fun getProductStatusGuest(@Body body: AdvancedWishListProductStatus): Response<ResponseBody>

    /**
     * Guest add and remove share the AddProductToWishListGuest body, mirroring the customer add
     * and remove calls.
     */
    @POST("guest/products/add")
    suspend fun addProductToWishListGuest(@Body body: AddProductToWishListGuest): Response<AdvancedWishListResponse>

    @POST("guest/products/remove")
    suspend fun removeProductFromWishListGuest(@Body body: AddProductToWishListGuest): Response<AdvancedWishListResponse>

    /** Moves the guest wishlist into the customer's default wishlist. */
    @POST("guest/sync")
    suspend fun syncProducts(@Body body: AdvancedWishListSyncProducts): Response<AdvancedWishListResponse>
}
