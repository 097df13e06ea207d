package com.bratelor.shopifymobileapp.ui.address

/** What DeleteAddressDialog's delete button does; the dialog stays open until the caller dismisses it. */
interface DeleteAddressCallback {
    fun onDelete()
}
