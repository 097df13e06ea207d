/*
 * Accepts a position and an increase flag and ignores both.
 */
package com.bratelor.shopifymobileapp.ui.cart.adapters

internal object CartAdapterNoOpQuantityCallback : Function2<Int, Boolean, Unit> {
    override fun invoke(position: Int, shouldIncrease: Boolean) {}
}
