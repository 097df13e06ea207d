/*
 * Accepts a cloud search product whose id equals the key; a null product matches only a null key.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchProduct

class CloudSearchIdMatcher(private val key: String?) : (CloudSearchProduct?) -> Boolean {
    override fun invoke(product: CloudSearchProduct?): Boolean {
        return product?.id == key
    }
}
