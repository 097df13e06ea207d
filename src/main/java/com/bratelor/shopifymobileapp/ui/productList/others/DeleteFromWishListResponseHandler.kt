package com.bratelor.shopifymobileapp.ui.productList.others

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse

/**
 * Handler function for delete from wish list response
 */
internal class DeleteFromWishListResponseHandler(private val activity: OtherProductsListActivity) :
    (AdvancedWishListResponse?) -> Unit by activity::handleDeleteFromWishListResponse
