/*
 * Forwards a product to SearchaniseFragment.onQuickAdd. The receiver must be that fragment, or the
 * cast throws.
 */
package com.bratelor.shopifymobileapp.ui.search.searchanise

import com.bratelor.shopifymobileapp.repository.models.local.ProductModel

internal class ProductQuickAddReference(
    private val receiver: Any?
) : (ProductModel) -> Unit {
    override fun invoke(p0: ProductModel) {
        (receiver as SearchaniseFragment).onQuickAdd(p0)
    }
}
