/*
 * Adapts the fragment's onProductSelected to a (ProductModel) -> Unit callback, forwarding each
 * product unchanged.
 */
package com.bratelor.shopifymobileapp.ui.search.shopify

import com.bratelor.shopifymobileapp.repository.models.local.ProductModel

internal class ProductListSelectionHandler(private val fragment: ShopifySearchFragment) :
  (ProductModel) -> Unit {
  override fun invoke(p0: ProductModel) {
    fragment.onProductSelected(p0)
  }
}
