/*
 * Delivers each repository order detail response to the activity's OST data handler and does no
 * processing here.
 */
package com.bratelor.shopifymobileapp.ui.orders

import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderDetail

internal class OstDataListener(
    private val receiver: OrderDetailActivity
) : (OrderDetail) -> Unit {
    override fun invoke(orderDetail: OrderDetail) {
        receiver.handleOSTData(orderDetail)
    }
}
