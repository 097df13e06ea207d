package com.bratelor.shopifymobileapp.ui.splash

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppToken

/**
 * Handler for [AppToken] response data.
 *
 * @param activity The calling activity.
 */
internal class AppTokenHandler(private val activity: SplashActivity) : (AppToken?) -> Unit{

    /**
     * Invoked when [AppToken] response data is available.
     *
     * @param appToken The response data.
     */
    override fun invoke(appToken: AppToken?) {
        // A null token is forwarded unchanged; handleAppTokenResponse has to cope with it.
        activity.handleAppTokenResponse(appToken)
    }
}
