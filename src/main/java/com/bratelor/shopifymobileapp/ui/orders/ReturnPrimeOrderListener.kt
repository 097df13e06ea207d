/*
 * Passes each result string unchanged to the activity's handleReturnPrimeOrder.
 */
package com.bratelor.shopifymobileapp.ui.orders

internal class ReturnPrimeOrderListener(
    private val receiver: OrderDetailActivity
) : (String) -> Unit {
    override fun invoke(result: String) {
        receiver.handleReturnPrimeOrder(result)
    }
}
