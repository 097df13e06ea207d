package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishList;
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishListGuest;
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProductStatus;
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProducts;
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse;
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListStoreSettings;
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListSyncProducts;
import com.bratelor.shopifymobileapp.data.models.advancedWishList.CreateAWishList;
import com.bratelor.shopifymobileapp.data.models.advancedWishList.DeleteAWishList;
import com.bratelor.shopifymobileapp.data.models.advancedWishList.SubscribeToWishList;
import com.bratelor.shopifymobileapp.repository.service.Action;

import qb.Unit;

import qc.Flow;

import ub.Continuation;

import yc.h0_2;

/**
 * Each operation comes in a signed-in form and a Guest form with its own request type; use the
 * form that matches the session.
 */
public interface AdvancedWishListRepository {

    Flow<Action<AdvancedWishListProducts>> getAllWishListProductsGuest(String customerId, String categories);
    Flow<Action<h0_2>> getProductStatusGuest(AdvancedWishListProductStatus params);
    Flow<Action<AdvancedWishListResponse>> removeProductFromWishListGuest(AddProductToWishListGuest productToWishList);
    /**
     * Unlike the Flow variant, this suspends and yields only Unit, so the caller gets no response
     * to inspect.
     */
    Object removeProductFromWishListGuestInline(AddProductToWishListGuest productToWishList, Continuation<? super Unit> continuation);
    /**
     * limit bounds how many products are requested.
     */
    Flow<Action<AdvancedWishListProducts>> getProductsOfGuestWishList(String guestUserName, String categories, int limit);
    Flow<Action<AdvancedWishListResponse>> addProductToWishListGuest(AddProductToWishListGuest productToWishList);

    Flow<Action<AdvancedWishListStoreSettings>> getAdvancedWishListSettings(String key);
    Flow<Action<AdvancedWishListResponse>> subscribeToWishList(SubscribeToWishList wishList);
    Flow<Action<AdvancedWishListResponse>> unsubscribeFromWishList(SubscribeToWishList wishList);
    Flow<Action<AdvancedWishListProducts>> getProductsOfWishList(String customerId, String wishListName, String visibilities, int limit);
    Flow<Action<h0_2>> getProductStatus(AdvancedWishListProductStatus product);
    Flow<Action<h0_2>> getListOfWishLists(String customerId, String visibilities);
    Flow<Action<AdvancedWishListResponse>> addProductToWishList(AddProductToWishList productToWishList);
    Flow<Action<AdvancedWishListResponse>> syncWishListProducts(AdvancedWishListSyncProducts productsToWishList);
    Flow<Action<AdvancedWishListResponse>> removeProductFromWishList(AddProductToWishList productToWishList);
    /**
     * Suspends to Unit, like the guest inline removal; no response or error is returned to the
     * caller.
     */
    Object removeProductFromWishListInline(AddProductToWishList productToWishList, Continuation<? super Unit> continuation);
    Flow<Action<AdvancedWishListResponse>> createAWishList(CreateAWishList newWishList);
    Flow<Action<AdvancedWishListResponse>> deleteAWishList(DeleteAWishList wishListToDelete);
}
