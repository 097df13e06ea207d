/*
 * Function object that forwards a position and increase flag to updateProductQuantity.
 */
package com.bratelor.shopifymobileapp.ui.cart

internal class SetupCartDataUpdateQuantityFunction(
    private val activity: ShoppingCartActivity
) : (Int, Boolean) -> Unit {

    override fun invoke(position: Int, increase: Boolean) {
        activity.updateProductQuantity(position, increase)
    }
}
