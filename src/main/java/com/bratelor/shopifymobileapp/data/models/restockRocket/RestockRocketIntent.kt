/*
 * The product and variant that a RestockRocketRequest subscribes to.
 */
package com.bratelor.shopifymobileapp.data.models.restockRocket

class RestockRocketIntent {
    var variantId: String? = null
    var productId: String? = null
}
