/*
 * Forwards each cancel-order response to the order detail activity, which handles it; the listener
 * holds no state.
 */
package com.bratelor.shopifymobileapp.ui.orders

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.CancelOrderResponse

internal class CancelOrderResponseListener(
    private val receiver: OrderDetailActivity
) : (CancelOrderResponse) -> Unit {
    override fun invoke(response: CancelOrderResponse) {
        receiver.handleCancelOrderResponse(response)
    }
}
