/*
 * Function object that takes an address from the dialog, turns it into a mailing address and
 * passes that to the activity's checkout step.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.commons.extensions.getMailingAddress
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddAddressContainer
import com.bratelor.shopifymobileapp.ui.address.AddUpdateAddressDialog
import kotlin.jvm.internal.Ref

/**
 * Closes the address dialog, if shown, and adds the entered address to the checkout.
 */
internal class GetAddressWithoutUserSessionLambda(
    private val addressDialog: Ref.ObjectRef<AddUpdateAddressDialog>,
    private val activity: ShoppingCartActivity
) : (AddAddressContainer) -> Unit {

    override fun invoke(address: AddAddressContainer) {
        // The shared reference may still hold null, and the safe call then skips dismissal.
        addressDialog.element?.dismiss()
        val mailingAddress = address.getMailingAddress()
        activity.addAddressToCheckout(mailingAddress)
    }
}
