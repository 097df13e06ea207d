/*
 * Forwards any value, null included, to AddUpdateAddressDialog.handleDefaultAddressResponse as a
 * one-argument function.
 */
package com.bratelor.shopifymobileapp.ui.address

class HandleDefaultAddressFunction(
    private val addUpdateAddressDialog: AddUpdateAddressDialog
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        addUpdateAddressDialog.handleDefaultAddressResponse(data)
    }
}
