package com.bratelor.shopifymobileapp.ui.splash

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.commons.utils.CurrencyDetails

/**
 * TypeToken for CurrencyDetails.
 *
 * This class extends [TypeToken] and provides type information for [CurrencyDetails] class.
 */
class CurrencyDetailsTypeToken : TypeToken<CurrencyDetails?>()
