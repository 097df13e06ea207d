/*
 * Passes the list of app currencies, which may be null, to the AccountFragment's
 * handleAppCurrenciesResponse for handling.
 */
package com.bratelor.shopifymobileapp.ui.account

import com.bratelor.shopifymobileapp.data.models.hulkMobile.MultiCurrencyPojo

internal class HandleAppCurrenciesReference(private val receiver: AccountFragment) : Function1<ArrayList<MultiCurrencyPojo>?, Unit> {
     override fun invoke(currencies: ArrayList<MultiCurrencyPojo>?) { receiver.handleAppCurrenciesResponse(currencies) }
}
