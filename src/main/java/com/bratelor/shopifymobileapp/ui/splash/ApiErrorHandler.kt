package com.bratelor.shopifymobileapp.ui.splash

/**
 * Handler for API errors.
 *
 * @param activity The calling activity.
 */
internal class ApiErrorHandler(private val activity: SplashActivity) : (Throwable?) -> Unit {
    /**
     * Invoked when an API error occurs.
     *
     * @param error The error that occurred.
     */
    override fun invoke(error: Throwable?) {
        // Forwarded unchanged, including a null error.
        activity.handleAPIError(error)
    }
}
