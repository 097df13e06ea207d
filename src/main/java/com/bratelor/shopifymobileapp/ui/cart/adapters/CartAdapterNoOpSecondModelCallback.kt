/*
 * Does nothing with its CartModel, like the other no-op model callback, but is declared via
 * Function1.
 */
package com.bratelor.shopifymobileapp.ui.cart.adapters

import com.bratelor.shopifymobileapp.db.pojo.CartModel

internal object CartAdapterNoOpSecondModelCallback : kotlin.jvm.functions.Function1<CartModel, Unit> {
    override operator fun invoke(it: CartModel) {}
}
