/*
 * Tests whether any collection of a product has a handle equal to the string the shared reference
 * holds when invoked.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.search.boost.BoostProduct
import kotlin.jvm.internal.Ref

internal class BoostCollectionHandleFilter(private val key: Ref.ObjectRef<String>) :
    Function1<BoostProduct, Boolean> {
    override fun invoke(product: BoostProduct): Boolean {
        var path = false
        // Empty collections leave the result false.
        product.collections.forEach { collection ->
            if (collection.handle == key.element) {
                path = true
            }
        }
        return path
    }
}
