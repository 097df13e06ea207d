/*
 * The order placed in the app, sent as SaleRequestBody's data.
 */
package com.bratelor.shopifymobileapp.data.models.hulkMobile

class SaleData(
    var orderId: String? = null,
    var total: String? = null,
    var items: ArrayList<SaleItem>? = null,
)
