package com.bratelor.shopifymobileapp.commons.utils

import java.io.Serializable

/** The currency the user chose: ISO code, flag image, symbol (null = the store's) and rate from the store currency. */
data class CurrencyDetails(
    val iso: String?,
    val flag: String?,
    val symbol: String?,
    val rate: Double,
) : Serializable
