/*
 * Hands each selected ProductModel directly to ProductListActivity.onProductSelected, with no
 * filtering.
 */
package com.bratelor.shopifymobileapp.ui.productList

import com.bratelor.shopifymobileapp.repository.models.local.ProductModel

class ProductSelectedHandler(private val activity: ProductListActivity) : (ProductModel) -> Unit {
    override fun invoke(product: ProductModel) {
        activity.onProductSelected(product)
    }
}
