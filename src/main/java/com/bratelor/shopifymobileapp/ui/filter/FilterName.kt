package com.bratelor.shopifymobileapp.ui.filter

/** A filter of the filter sheet (the left column) with its values (the right column). */
class FilterName(
    var name: String? = null,
    var values: ArrayList<FilterValues> = arrayListOf(),
)
