/*
 * Adapts the fragment's onQuickAdd into a callback, handing each received cloud search product
 * straight to it.
 */
package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchProduct

internal class ProductQuickAddHandler(private val fragment: CloudSearchFragment) : (CloudSearchProduct) -> Unit {
    override fun invoke(product: CloudSearchProduct) = fragment.onQuickAdd(product)
}
