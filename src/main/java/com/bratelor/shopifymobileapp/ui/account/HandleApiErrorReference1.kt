/*
 * Forwards an API error, which may be null, to the AccountFragment's handleAPIError.
 */
package com.bratelor.shopifymobileapp.ui.account

internal class HandleApiErrorReference1(private val receiver: AccountFragment) : Function1<Throwable?, Unit> {
     override fun invoke(error: Throwable?) { receiver.handleAPIError(error) }
}
