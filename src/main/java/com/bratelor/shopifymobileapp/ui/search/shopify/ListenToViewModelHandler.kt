/*
 * Passes each ShopifyProducts value it is invoked with, null included, unchanged to the fragment's
 * handleShopifySearchResultResponse.
 */
package com.bratelor.shopifymobileapp.ui.search.shopify

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProducts

internal class ListenToViewModelHandler(private val fragment: ShopifySearchFragment) :
  (ShopifyProducts?) -> Unit {
  override fun invoke(result: ShopifyProducts?) {
    fragment.handleShopifySearchResultResponse(result)
  }
}
