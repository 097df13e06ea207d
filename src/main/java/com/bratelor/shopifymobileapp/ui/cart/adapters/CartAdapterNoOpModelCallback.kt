/*
 * A CartModel callback that does nothing with its argument.
 */
package com.bratelor.shopifymobileapp.ui.cart.adapters

import com.bratelor.shopifymobileapp.db.pojo.CartModel

internal object CartAdapterNoOpModelCallback : (CartModel) -> Unit {
    override fun invoke(it: CartModel) {}
}
