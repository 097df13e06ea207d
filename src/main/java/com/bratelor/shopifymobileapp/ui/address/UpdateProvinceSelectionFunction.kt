/*
 * Passes a selected province code straight to AddUpdateAddressDialog.updateProvinceSelection,
 * wrapped as a one-argument function.
 */
package com.bratelor.shopifymobileapp.ui.address

class UpdateProvinceSelectionFunction(
    private val addUpdateAddressDialog: AddUpdateAddressDialog
) : Function1<String, Unit> {
    override fun invoke(provinceCode: String) {
        addUpdateAddressDialog.updateProvinceSelection(provinceCode)
    }
}
