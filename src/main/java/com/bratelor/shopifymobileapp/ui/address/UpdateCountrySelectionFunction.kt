/*
 * Passes a selected country code straight to AddUpdateAddressDialog.updateCountrySelection,
 * wrapped as a one-argument function.
 */
package com.bratelor.shopifymobileapp.ui.address

class UpdateCountrySelectionFunction(
    private val addUpdateAddressDialog: AddUpdateAddressDialog
) : Function1<String, Unit> {
    override fun invoke(countryCode: String) {
        addUpdateAddressDialog.updateCountrySelection(countryCode)
    }
}
