/*
 * Adapts AddUpdateAddressDialog.handleUpdateAddressResponse to a Function1, so it can be passed
 * where an UpdateAddressData callback is expected; null is forwarded as is.
 */
package com.bratelor.shopifymobileapp.ui.address

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.UpdateAddressData

class HandleUpdateAddressFunction(
    private val addUpdateAddressDialog: AddUpdateAddressDialog
) : Function1<UpdateAddressData?, Unit> {
    override fun invoke(response: UpdateAddressData?) {
        addUpdateAddressDialog.handleUpdateAddressResponse(response)
    }
}
