/*
 * Tests whether any path entry of a product has a handle equal to the string the shared reference
 * holds when invoked.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchProduct
import kotlin.jvm.internal.Ref

internal class CloudPathHandleFilter(private val key: Ref.ObjectRef<String>) :
    Function1<CloudSearchProduct?, Boolean> {
    override fun invoke(product: CloudSearchProduct?): Boolean {
        var path = false
        // A null product or path gives false.
        product?.path?.forEach { innerPath ->
            if (innerPath?.handle == key.element) {
                path = true
            }
        }
        return path
    }
}
