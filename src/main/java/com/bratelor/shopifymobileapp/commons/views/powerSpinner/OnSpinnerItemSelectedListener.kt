package com.bratelor.shopifymobileapp.commons.views.powerSpinner

/** Told when the spinner's selection changes; oldIndex is -1 (oldItem null) before the first one. */
fun interface OnSpinnerItemSelectedListener<T> {
    fun onItemSelected(oldIndex: Int, oldItem: T?, newIndex: Int, newItem: T)
}
