/*
 * Hands each GraphQL orders edge to the activity's order detail handler, keeping this callback
 * free of logic.
 */
package com.bratelor.shopifymobileapp.ui.orders

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrdersEdge

internal class OrderDetailResponseListener(
    private val receiver: OrderDetailActivity
) : (OrdersEdge) -> Unit {
    override fun invoke(edge: OrdersEdge) {
        receiver.handleOrderDetailResponse(edge)
    }
}
