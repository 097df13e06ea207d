package com.bratelor.shopifymobileapp.ui.splash

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppDetails
import com.bratelor.shopifymobileapp.repository.service.Resource

/**
 * Handler for [AppDetails] response data.
 *
 * @param activity The calling activity.
 */
internal class AppDetailsHandler(private val activity: SplashActivity) : (Pair<Int, Resource<AppDetails>>) -> Unit{

    /**
     * Invoked when [AppDetails] response data is available.
     *
     * @param data The response data.
     */
    override fun invoke(data: Pair<Int, Resource<AppDetails>>) {
        // The Int and the Resource go through together, uninspected; handleAppDetailsResponse
        // interprets both.
        activity.handleAppDetailsResponse(data)
    }
}
