/*
 * Predicate matching a product whose id equals the given key.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.search.boost.BoostProduct

internal class BoostIdFilter(private val key: String) : Function1<BoostProduct, Boolean> {
    override fun invoke(product: BoostProduct): Boolean {
        return product.id == key
    }
}
