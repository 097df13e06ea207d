/*
 * Passes an email order-search response, which may be null, to the AccountFragment's
 * handleEmailOrderSearchResponse for handling.
 */
package com.bratelor.shopifymobileapp.ui.account

import com.bratelor.shopifymobileapp.repository.models.responseModel.OrderEmailSearchResponse

internal class HandleEmailOrderSearchReference(private val receiver: AccountFragment) : Function1<OrderEmailSearchResponse?, Unit> {
     override fun invoke(response: OrderEmailSearchResponse?) { receiver.handleEmailOrderSearchResponse(response) }
}
