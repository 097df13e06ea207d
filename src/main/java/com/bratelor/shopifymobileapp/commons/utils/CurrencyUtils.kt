package com.bratelor.shopifymobileapp.commons.utils

import android.content.SharedPreferences
import com.bratelor.shopifymobileapp.commons.extensions.setSelectedCurrency
import com.bratelor.shopifymobileapp.commons.extensions.toJsonString
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.MultiCurrencyPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CurrencyUtils : KoinComponent {
    var currencyISO: String? = null
    private val preferences by inject<SharedPreferences>()
    /**
     * Flag and symbol start from the app-wide defaults read when this object is built.
     */
    var currencyFlag: String? = BaseApplication.appDomain?.currencyFlag
    var currencySymbol: String = BaseApplication.mCurrencySymbol
    /**
     * A rate of 1.00 leaves prices unconverted until setupStoreCurrency applies a chosen currency.
     */
    var currencyRate: Double = 1.00
    var currencies: ArrayList<MultiCurrencyPojo> = arrayListOf()

    /**
     * @param price returns the price converted with the currency rate and with currency symbol
     */
    fun getFormattedPrice(price: String?) = price?.let {
        currencySymbol + String.format(
            "%.2f",
            it.replace(",", "").toDouble() * currencyRate
        )
    } ?: "${currencySymbol}0"

    /**
     * @param price returns the price from cents, converted with the currency rate and with currency symbol
     */
    fun getFormattedPriceFilter(price: String?) = price?.let {
        // The input is in cents: "12345" at rate 1.0 gives symbol + "123.45". Null gives symbol +
        // "0".
        currencySymbol + String.format(
            "%.2f",
            it.replace(",", "").toDouble() / 100 * currencyRate
        )
    } ?: "${currencySymbol}0"

    /**
     * @param currencyDetails selected currency to apply and save locally
     */
    fun setupStoreCurrency(currencyDetails: CurrencyDetails?) {
        // A null selection changes nothing, neither the saved currency nor the current fields.
        currencyDetails?.run {
            preferences.setSelectedCurrency(toJsonString)
            currencyISO = iso
            currencyFlag = flag
            // A missing symbol falls back to the app default symbol.
            currencySymbol = symbol ?: BaseApplication.mCurrencySymbol
            currencyRate = rate
        }
    }
}
