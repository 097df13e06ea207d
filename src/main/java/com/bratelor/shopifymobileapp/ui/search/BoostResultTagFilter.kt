package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.hulkMobile.HideSearchResult
import com.bratelor.shopifymobileapp.data.models.search.boost.BoostProduct

// True when the product's original tags contain the hidden result's value
internal class BoostResultTagFilter(private val item: HideSearchResult) :
    Function1<BoostProduct, Boolean> {
    override fun invoke(product: BoostProduct): Boolean {
        // Matching uses the string form of result, so non-string values compare by their toString
        // text.
        return product.originalTags.contains(item.result.toString())
    }
}
