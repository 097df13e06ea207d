/*
 * Titles and variant count of a RestockRocketRequest's product.
 */
package com.bratelor.shopifymobileapp.data.models.restockRocket

class RestockRocketProduct {
    var title: String? = null
    var variantCount: Int? = null
    var variantTitle: String? = null
}
