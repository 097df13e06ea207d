package com.bratelor.shopifymobileapp.ui.productList.others

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse

/**
 * Handler function for create wish list response
 */
internal class CreateWishListResponseHandler(private val activity: OtherProductsListActivity) :
    (AdvancedWishListResponse?) -> Unit by activity::handleCreateWishListResponse
