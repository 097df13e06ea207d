package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** The store's web domain (with scheme) and its base currency code and flag image. */
class AppDomain(
    var domain: String? = null,
    var currency: String? = null,
    var currencyFlag: String? = null,
)
