/*
 * Callback given the address a user entered in the add/update address dialog. It dismisses that
 * dialog, turns the entry into a mailing address with getMailingAddress, and passes the result to
 * the fragment's addAddressToCheckout.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import com.bratelor.shopifymobileapp.commons.extensions.getMailingAddress
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddAddressContainer
import com.bratelor.shopifymobileapp.ui.address.AddUpdateAddressDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class CartFragmentGetAddressWithoutUserSessionLambda(
    val addressDialog: Ref.ObjectRef<AddUpdateAddressDialog>,
    val cartFragment: CartFragment
) : Lambda<Unit>(1), Function1<AddAddressContainer, Unit> {
    override fun invoke(address: AddAddressContainer) {
        // The dialog is read through the shared Ref at call time, so one assigned after this
        // callback was built is still found; a null element skips the dismiss.
        addressDialog.element?.dismiss()
        val mailingAddress = address.getMailingAddress()
        cartFragment.addAddressToCheckout(mailingAddress)
    }
}
