/*
 * Accepts a Shopify product edge when any of its collections has a handle equal to the key;
 * missing collections give false.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import kotlin.jvm.internal.Ref

class CollectionHandleMatcher(private val key: Ref.ObjectRef<String>) :
    (ShopifyProductEdge) -> Boolean {
    override fun invoke(product: ShopifyProductEdge): Boolean {
        return product.node?.collections?.edges?.any {
            // The reference is read on every call, so later writes to it change what matches.
            it.node?.handle == key.element
        } == true
    }
}
