/*
 * Passes an order detail response, which may be null, to the AccountFragment's
 * handleOrderDetailsResponse for handling.
 */
package com.bratelor.shopifymobileapp.ui.account

import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderDetail

internal class HandleOrderDetailsReference(private val receiver: AccountFragment) : Function1<OrderDetail?, Unit> {
     override fun invoke(detail: OrderDetail?) { receiver.handleOrderDetailsResponse(detail) }
}
