/*
 * Function object that hands each GetCartDetailsResponse, which may be null, directly to the
 * activity's handleGetCartDetailsResponse without filtering or transforming it.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.repository.models.responseModel.GetCartDetailsResponse

internal class ListenToViewModelCartDetailsFunction(
    private val activity: ShoppingCartActivity
) : (GetCartDetailsResponse?) -> Unit {

    override fun invoke(getCartDetailsResponse: GetCartDetailsResponse?) {
        activity.handleGetCartDetailsResponse(getCartDetailsResponse)
    }
}
