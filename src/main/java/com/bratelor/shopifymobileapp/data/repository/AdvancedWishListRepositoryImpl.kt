/*
 * Adapts the wishlist REST service into Flows of Action for the screens. Every Flow method emits
 * Loading(true), then the Action that safeApiCall2 builds from one request, and flowOn moves that
 * work to Dispatchers.IO so collectors on the main thread are not blocked. Guest methods identify
 * a list by uuid and shop, while signed-in ones use customer and wishlist ids. The two Inline
 * methods send the same removal as their Flow counterparts, but as plain suspend calls. Flows are
 * cold, so nothing is sent until collection, and each new collection repeats the request.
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
import com.bratelor.shopifymobileapp.data.remote.AdvancedWishListRestInterface
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

/**
 * Each Flow emits Loading, then the result of one call to the wishlist app. The request* helpers
 * beside this file hold the calls shared with other screens.
 */
class AdvancedWishListRepositoryImpl(
    internal val apiService: AdvancedWishListRestInterface
) : BaseApiResponse(), AdvancedWishListRepository {

    override fun getAllWishListProductsGuest(uuid: String?, shop: String?): Flow<Action<AdvancedWishListProducts>> = flow {
        // Loading(true) goes out first so the screen can show progress. No Loading(false) follows
        // here, and the Flow completes after its single result, so that result has to end the
        // loading state.
        emit(Action.Loading(true))
        // No page: the whole guest list
        emit(safeApiCall2 { apiService.getProductsOfGuestWishList(uuid = uuid, shop = shop, page = null) })
    }.flowOn(Dispatchers.IO)

    /**
     * The reply stays a raw ResponseBody, so the caller parses it, and under OkHttp's rules can
     * read it only once and should close it.
     */
    override fun getProductStatusGuest(params: AdvancedWishListProductStatus): Flow<Action<ResponseBody>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getProductStatusGuest(body = params) })
    }.flowOn(Dispatchers.IO)

    override fun removeProductFromWishListGuest(productToWishList: AddProductToWishListGuest): Flow<Action<AdvancedWishListResponse>> = flow {
        emit(Action.Loading(true))
        // Routed through requestRemoveProductFromWishListGuest, the same request the Inline
        // variant sends, so the two removal paths match.
        emit(safeApiCall2 { requestRemoveProductFromWishListGuest(productToWishList) })
    }.flowOn(Dispatchers.IO)

    override suspend fun removeProductFromWishListGuestInline(productToWishList: AddProductToWishListGuest) {
        // No flowOn applies here, so this runs in the caller's coroutine context unless
        // safeApiCall2 switches it; call it from a coroutine that is allowed to wait on network
        // I/O.
        safeApiCall2 { requestRemoveProductFromWishListGuest(productToWishList) }
    }

    override fun getProductsOfGuestWishList(uuid: String, shop: String, page: Int): Flow<Action<AdvancedWishListProducts>> = flow {
        emit(Action.Loading(true))
        // page is passed through unchanged, so this asks for one page, unlike
        // getAllWishListProductsGuest, which sends page = null.
        emit(safeApiCall2 { requestGuestWishListProducts(uuid, shop, page) })
    }.flowOn(Dispatchers.IO)

    override fun addProductToWishListGuest(productToWishList: AddProductToWishListGuest): Flow<Action<AdvancedWishListResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.addProductToWishListGuest(body = productToWishList) })
    }.flowOn(Dispatchers.IO)

    override fun getAdvancedWishListSettings(key: String?): Flow<Action<AdvancedWishListStoreSettings>> = flow {
        emit(Action.Loading(true))
        // key is sent as the shop argument, so callers pass the shop identifier here.
        emit(safeApiCall2 { apiService.getAdvancedWishListSettings(shop = key) })
    }.flowOn(Dispatchers.IO)

    override fun subscribeToWishList(wishList: SubscribeToWishList): Flow<Action<AdvancedWishListResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { requestSubscribeToWishList(wishList) })
    }.flowOn(Dispatchers.IO)

    /**
     * Takes the same SubscribeToWishList body as subscribeToWishList; only the helper, and so the
     * request, differs.
     */
    override fun unsubscribeFromWishList(wishList: SubscribeToWishList): Flow<Action<AdvancedWishListResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { requestUnsubscribeFromWishList(wishList) })
    }.flowOn(Dispatchers.IO)

    override fun getProductsOfWishList(customerId: String, wishListId: String, shop: String, page: Int): Flow<Action<AdvancedWishListProducts>> = flow {
        emit(Action.Loading(true))
        // Signed-in counterpart of the guest page request: the list is found by customerId and
        // wishListId instead of uuid.
        emit(safeApiCall2 { requestWishListProducts(customerId, wishListId, shop, page) })
    }.flowOn(Dispatchers.IO)

    override fun getProductStatus(product: AdvancedWishListProductStatus): Flow<Action<ResponseBody>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.getProductStatus(body = product) })
    }.flowOn(Dispatchers.IO)

    override fun getListOfWishLists(customerId: String?, shop: String?): Flow<Action<ResponseBody>> = flow {
        emit(Action.Loading(true))
        // Like the status calls, the list of wishlists comes back as a raw ResponseBody that the
        // caller parses.
        emit(safeApiCall2 { apiService.getListOfWishLists(customerId = customerId, shop = shop) })
    }.flowOn(Dispatchers.IO)

    override fun addProductToWishList(productToWishList: AddProductToWishList): Flow<Action<AdvancedWishListResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.addProductToWishList(body = productToWishList) })
    }.flowOn(Dispatchers.IO)

    override fun syncWishListProducts(productsToWishList: AdvancedWishListSyncProducts): Flow<Action<AdvancedWishListResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { requestSyncWishListProducts(productsToWishList) })
    }.flowOn(Dispatchers.IO)

    override fun removeProductFromWishList(productToWishList: AddProductToWishList): Flow<Action<AdvancedWishListResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { requestRemoveProductFromWishList(productToWishList) })
    }.flowOn(Dispatchers.IO)

    override suspend fun removeProductFromWishListInline(productToWishList: AddProductToWishList) {
        // Signed-in form of the guest inline removal, with the same dispatcher behavior.
        safeApiCall2 { requestRemoveProductFromWishList(productToWishList) }
    }

    override fun createAWishList(newWishList: CreateAWishList): Flow<Action<AdvancedWishListResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.createAWishList(body = newWishList) })
    }.flowOn(Dispatchers.IO)

    override fun deleteAWishList(wishListToDelete: DeleteAWishList): Flow<Action<AdvancedWishListResponse>> = flow {
        emit(Action.Loading(true))
        emit(safeApiCall2 { apiService.deleteAWishList(body = wishListToDelete) })
    }.flowOn(Dispatchers.IO)
}
