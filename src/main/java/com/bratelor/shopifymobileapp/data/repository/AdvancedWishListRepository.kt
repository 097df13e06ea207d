/*
 * Declares the wish-list operations in two families: guest calls keyed by a uuid and shop, and
 * customer calls keyed by customer and wish-list ids. Every method except the two Inline ones
 * returns a Flow of Action values, which the caller collects to get the outcome. The two Inline
 * methods are suspend functions with no result, so callers only await them. Both product-status
 * calls and getListOfWishLists hand back the raw ResponseBody for the caller to parse.
 */
package com.bratelor.shopifymobileapp.data.repository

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
import com.bratelor.shopifymobileapp.repository.service.Action
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface AdvancedWishListRepository {

    /**
     * Takes nullable uuid and shop, unlike getProductsOfGuestWishList, which needs both non-null
     * and also a page.
     */
    fun getAllWishListProductsGuest(uuid: String?, shop: String?): Flow<Action<AdvancedWishListProducts>>
    fun getProductStatusGuest(params: AdvancedWishListProductStatus): Flow<Action<ResponseBody>>
    fun removeProductFromWishListGuest(productToWishList: AddProductToWishListGuest): Flow<Action<AdvancedWishListResponse>>
    /**
     * Suspends until the removal is done and returns nothing, for callers that need no stream of
     * results.
     */
    suspend fun removeProductFromWishListGuestInline(productToWishList: AddProductToWishListGuest)
    /**
     * page picks which page of products is requested.
     */
    fun getProductsOfGuestWishList(uuid: String, shop: String, page: Int): Flow<Action<AdvancedWishListProducts>>
    fun addProductToWishListGuest(productToWishList: AddProductToWishListGuest): Flow<Action<AdvancedWishListResponse>>

    fun getAdvancedWishListSettings(key: String?): Flow<Action<AdvancedWishListStoreSettings>>
    fun subscribeToWishList(wishList: SubscribeToWishList): Flow<Action<AdvancedWishListResponse>>
    fun unsubscribeFromWishList(wishList: SubscribeToWishList): Flow<Action<AdvancedWishListResponse>>
    /**
     * Customer counterpart of getProductsOfGuestWishList, narrowed to the single list named by
     * wishListId.
     */
    fun getProductsOfWishList(customerId: String, wishListId: String, shop: String, page: Int): Flow<Action<AdvancedWishListProducts>>
    fun getProductStatus(product: AdvancedWishListProductStatus): Flow<Action<ResponseBody>>
    /**
     * Returns the raw body, so the caller decodes the list of lists itself.
     */
    fun getListOfWishLists(customerId: String?, shop: String?): Flow<Action<ResponseBody>>
    fun addProductToWishList(productToWishList: AddProductToWishList): Flow<Action<AdvancedWishListResponse>>
    /**
     * Sends many products in one AdvancedWishListSyncProducts body instead of one add call per
     * product.
     */
    fun syncWishListProducts(productsToWishList: AdvancedWishListSyncProducts): Flow<Action<AdvancedWishListResponse>>
    fun removeProductFromWishList(productToWishList: AddProductToWishList): Flow<Action<AdvancedWishListResponse>>
    /**
     * Customer counterpart of removeProductFromWishListGuestInline: it suspends until the removal
     * is done and yields no result.
     */
    suspend fun removeProductFromWishListInline(productToWishList: AddProductToWishList)
    fun createAWishList(newWishList: CreateAWishList): Flow<Action<AdvancedWishListResponse>>
    fun deleteAWishList(wishListToDelete: DeleteAWishList): Flow<Action<AdvancedWishListResponse>>
}
