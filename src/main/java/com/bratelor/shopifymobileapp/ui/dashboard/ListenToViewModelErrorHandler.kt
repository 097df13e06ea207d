/*
 * Forwards every throwable a view model reports to the dashboard activity's API error handling.
 */
package com.bratelor.shopifymobileapp.ui.dashboard

/** A listener which handle/proceed error. */
internal class ListenToViewModelErrorHandler(
    private val activity: DashboardActivity
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) = activity.handleAPIError(t)
}
