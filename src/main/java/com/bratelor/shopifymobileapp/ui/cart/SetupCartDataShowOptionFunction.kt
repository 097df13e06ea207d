/*
 * Function object that passes a list position to showProductOptionDialog.
 */
package com.bratelor.shopifymobileapp.ui.cart

internal class SetupCartDataShowOptionFunction(
    private val activity: ShoppingCartActivity
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        activity.showProductOptionDialog(position)
    }
}
