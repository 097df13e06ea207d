/*
 * Holds a money metafield as Gson-mapped strings: amount and currency code.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import com.google.gson.annotations.SerializedName

data class MetafieldMoney(
    var amount : String? = null,
    @SerializedName("currency_code")
    var currencyCode : String? = null,
)
