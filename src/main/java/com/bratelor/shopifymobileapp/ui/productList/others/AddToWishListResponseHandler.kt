package com.bratelor.shopifymobileapp.ui.productList.others

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse

/**
 * Handler function for add to wish list response
 */
internal class AddToWishListResponseHandler(private val activity: OtherProductsListActivity) :
    (AdvancedWishListResponse?) -> Unit by activity::handleAddToWishListResponse
