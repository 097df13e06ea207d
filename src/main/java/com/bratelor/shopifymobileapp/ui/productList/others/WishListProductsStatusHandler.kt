package com.bratelor.shopifymobileapp.ui.productList.others

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProductModel

/**
 * Handler function for wish list products status response
 */
internal class WishListProductsStatusHandler(private val activity: OtherProductsListActivity) :
    (ArrayList<AdvancedWishListProductModel>?) -> Unit by activity::handleWishListProductsStatusResponse
