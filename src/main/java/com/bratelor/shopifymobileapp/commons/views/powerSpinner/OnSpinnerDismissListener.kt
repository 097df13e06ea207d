package com.bratelor.shopifymobileapp.commons.views.powerSpinner

/** Told when the spinner's list closes. */
fun interface OnSpinnerDismissListener {
    fun onDismiss()
}
