package com.bratelor.shopifymobileapp.repository.models.sealedModels

import java.io.Serializable

/** Where the login screen goes after a successful login (intent extra "loginRoute"). */
sealed class LoginRoutes : Serializable {
    /** Open the wish list, as an activity or as the dashboard's tab. */
    class WishListRoute(val type: ScreenType) : LoginRoutes()

    /** Return RESULT_OK to the screen that asked for the login. */
    data object OnResultRoute : LoginRoutes()
}
