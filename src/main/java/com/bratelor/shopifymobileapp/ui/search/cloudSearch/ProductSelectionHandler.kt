/*
 * Adapts the fragment's onProductSelected into a callback, passing each cloud search product
 * straight through to it.
 */
package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchProduct

internal class ProductSelectionHandler(private val fragment: CloudSearchFragment) : (CloudSearchProduct) -> Unit {
    override fun invoke(product: CloudSearchProduct) = fragment.onProductSelected(product)
}
