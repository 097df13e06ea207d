/*
 * Function object that passes each nullable CreateCartData straight to the activity's
 * handleCartCheckoutResponse, leaving null handling to that method.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateCartData

internal class ListenToViewModelCartCheckoutFunction(
    private val activity: ShoppingCartActivity
) : (CreateCartData?) -> Unit {

    override fun invoke(createCartData: CreateCartData?) {
        activity.handleCartCheckoutResponse(createCartData)
    }
}
