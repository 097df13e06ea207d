/*
 * Adapts AddUpdateAddressDialog.handleAPIError to a one-argument function, passing a possibly null
 * error through unchanged.
 */
package com.bratelor.shopifymobileapp.ui.address

class HandleApiErrorFunction(
    private val addUpdateAddressDialog: AddUpdateAddressDialog
) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        addUpdateAddressDialog.handleAPIError(error)
    }
}
