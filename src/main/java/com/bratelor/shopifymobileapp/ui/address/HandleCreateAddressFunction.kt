/*
 * Adapts AddUpdateAddressDialog.handleCreateAddressResponse to a Function1, so it can be passed
 * where a CreateAddressData callback is expected; null is forwarded as is.
 */
package com.bratelor.shopifymobileapp.ui.address

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateAddressData

class HandleCreateAddressFunction(
    private val addUpdateAddressDialog: AddUpdateAddressDialog
) : Function1<CreateAddressData?, Unit> {
    override fun invoke(data: CreateAddressData?) {
        addUpdateAddressDialog.handleCreateAddressResponse(data)
    }
}
