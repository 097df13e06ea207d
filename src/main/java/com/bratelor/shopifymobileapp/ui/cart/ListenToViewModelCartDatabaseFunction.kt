/*
 * Function object that forwards each list of cart rows to the activity's handleCartDatabase
 * unchanged.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.db.pojo.CartModel

internal class ListenToViewModelCartDatabaseFunction(
    private val activity: ShoppingCartActivity
) : (List<CartModel>) -> Unit {

    override fun invoke(list: List<CartModel>) {
        activity.handleCartDatabase(list)
    }
}
