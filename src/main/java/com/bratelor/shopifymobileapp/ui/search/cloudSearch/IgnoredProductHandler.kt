/*
 * Acts as a callback that takes a product, a flag and an index and ignores all three.
 */
package com.bratelor.shopifymobileapp.ui.search.cloudSearch

import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchProduct

internal object IgnoredProductHandler : (CloudSearchProduct, Boolean, Int) -> Unit {
    override fun invoke(product: CloudSearchProduct, added: Boolean, index: Int) = Unit
}
