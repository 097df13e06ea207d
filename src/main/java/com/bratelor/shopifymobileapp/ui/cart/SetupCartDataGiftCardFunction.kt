/*
 * Function object that forwards the tapped cart item to the activity's onGiftCardClick handler.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.db.pojo.CartModel

internal class SetupCartDataGiftCardFunction(
    private val activity: ShoppingCartActivity
) : (CartModel) -> Unit {

    override fun invoke(cartModel: CartModel) {
        activity.onGiftCardClick(cartModel)
    }
}
