/*
 * Hands each ProductModel directly to ProductListActivity.onQuickAdd, unchanged.
 */
package com.bratelor.shopifymobileapp.ui.productList

import com.bratelor.shopifymobileapp.repository.models.local.ProductModel

class QuickAddHandler(private val activity: ProductListActivity) : (ProductModel) -> Unit {
    override fun invoke(it: ProductModel) {
        activity.onQuickAdd(it)
    }
}
