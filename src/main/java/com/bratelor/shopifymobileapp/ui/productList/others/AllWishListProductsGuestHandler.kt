package com.bratelor.shopifymobileapp.ui.productList.others

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProducts

/**
 * Handler function for all wish list products guest response
 */
internal class AllWishListProductsGuestHandler(private val activity: OtherProductsListActivity) :
    (AdvancedWishListProducts?) -> Unit by activity::handleAllWishListProductsGuestResponse
