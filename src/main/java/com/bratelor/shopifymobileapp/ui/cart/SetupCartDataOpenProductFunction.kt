/*
 * Function object that passes the chosen cart item to the activity's onOpenProduct handler.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.db.pojo.CartModel

internal class SetupCartDataOpenProductFunction(
    private val activity: ShoppingCartActivity
) : (CartModel) -> Unit {

    override fun invoke(cartModel: CartModel) {
        activity.onOpenProduct(cartModel)
    }
}
