package com.bratelor.shopifymobileapp.ui.productList.others

import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel

/**
 * Handler function for all wish lists response
 */
internal class WishListsResponseHandler(private val activity: OtherProductsListActivity) :
    (ArrayList<AdvancedWishListModel>?) -> Unit by activity::handleWishListsResponse
