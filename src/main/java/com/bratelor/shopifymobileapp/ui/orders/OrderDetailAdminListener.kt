/*
 * Passes each order detail model straight to the activity's admin response handler, so all
 * handling stays in the activity.
 */
package com.bratelor.shopifymobileapp.ui.orders

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.OrderDetailModel

internal class OrderDetailAdminListener(
    private val receiver: OrderDetailActivity
) : (OrderDetailModel) -> Unit {
    override fun invoke(model: OrderDetailModel) {
        receiver.handleOrderDetailAdminResponse(model)
    }
}
