/*
 * Has the same shape as the admin listener, but routes the order detail model to the activity's
 * OST response handler.
 */
package com.bratelor.shopifymobileapp.ui.orders

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.OrderDetailModel

internal class OrderDetailOstListener(
    private val receiver: OrderDetailActivity
) : (OrderDetailModel) -> Unit {
    override fun invoke(model: OrderDetailModel) {
        receiver.handleOrderDetailOSTResponse(model)
    }
}
