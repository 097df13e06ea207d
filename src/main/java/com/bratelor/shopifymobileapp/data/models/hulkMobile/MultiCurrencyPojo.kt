package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** A currency the store sells in: ISO code, flag image, symbol and rate from the base currency. */
class MultiCurrencyPojo(
    var iso: String? = null,
    var image: String? = null,
    var symbol: String? = null,
    var rate: Double? = null,
)
