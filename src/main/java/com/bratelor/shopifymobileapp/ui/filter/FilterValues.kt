package com.bratelor.shopifymobileapp.ui.filter

/**
 * One value of a [FilterName]: its label, whether it is chosen, and [input], what the list sends
 * back to filter by it (a Storefront ProductFilter as JSON).
 */
class FilterValues(
    var name: String? = null,
    var isChecked: Boolean = false,
    var input: String? = null,
)
