/*
 * One line of a SaleData order, with product and variant.
 */
package com.bratelor.shopifymobileapp.data.models.hulkMobile

class SaleItem(
    var title: String? = null,
    var productId: String? = null,
    var variantId: String? = null,
    var price: String? = null,
)
