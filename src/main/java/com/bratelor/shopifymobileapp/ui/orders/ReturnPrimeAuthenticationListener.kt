/*
 * Forwards each ApiStatus it receives to handleReturnPrimeAuthentication, so the activity alone
 * decides what each status means.
 */
package com.bratelor.shopifymobileapp.ui.orders

import com.bratelor.shopifymobileapp.repository.models.responseModel.ApiStatus

internal class ReturnPrimeAuthenticationListener(
    private val receiver: OrderDetailActivity
) : (ApiStatus) -> Unit {
    override fun invoke(status: ApiStatus) {
        receiver.handleReturnPrimeAuthentication(status)
    }
}
