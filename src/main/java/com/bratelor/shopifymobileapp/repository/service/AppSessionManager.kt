/*
 * Starts a per-launch app session with the backend and registers the device for push messages.
 * `startSession` posts session data on a background coroutine and, at the same time, requests the
 * Firebase messaging token. When the token task completes, `handleTokenTask` saves the token and
 * posts a mobile-user record carrying it. The shared flag `BaseApplication.isAppOpened` is set
 * only after the session call succeeds.
 */
package com.bratelor.shopifymobileapp.repository.service

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.bratelor.shopifymobileapp.commons.views.powerSpinner.SpinnerDismissCompleteListener
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.setFcmToken
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSessionData
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSessionRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.MobileUserRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.Tags
import com.bratelor.shopifymobileapp.data.repository.HulkMobileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AppSessionManager(private val context: Context, private val preferences: SharedPreferences, private val repository: HulkMobileRepository) {
    /*
     *    Http Requests
     */

    private fun callAppSessionApi() {
        // Skips the session call entirely when this check fails; the Firebase token request in
        // `startSession` still runs.
        if (!Utils.isValidForDashboardAPI(context)) {
            return
        }
        // Each call creates a fresh scope on the IO dispatcher that nothing cancels, so the
        // request outlives the caller.
        CoroutineScope(Dispatchers.IO).launch {
            val appSession = getAppSessionApiBody()
            try {
                repository.sendAppSessionData(appSession)
                // Set only after a successful send; if the send throws, a later `startSession`
                // will try again.
                BaseApplication.isAppOpened = true
            } catch (e: Exception) {
                println(e.printStackTrace())
            }
        }
    }
    private fun callMobileUserApi(fcmToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Building the body is inside the try as well, so errors while reading the country
                // code or the stored user id are caught too.
                val mobileUser = getMobileUserRequestBody(fcmToken)
                repository.callMobileUserApi(getAppEmblem(preferences), mobileUser)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /*
     *    Utility Functions
     */

    private fun storeFirebaseToken() {
        // Completion is routed through a listener that receives this manager, which lets the
        // companion's handler reach its private members.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(SpinnerDismissCompleteListener(this))
            .addOnFailureListener { e ->
                Timber.d("Firebase Token Failed ${e.localizedMessage}")
            }
    }

    companion object {
        /** The token task's completion, registered through [SpinnerDismissCompleteListener]. */
        @JvmStatic
        fun handleTokenTask(manager: AppSessionManager, task: Task<String>) {
            if (!task.isSuccessful) {
                Timber.d("getInstanceId failed ${task.exception}")
                return
            }
            val token = task.result
            Timber.d("FirebaseMessaging Token ${token}")
            // A successful task is assumed to carry a non-null token; the `!!` throws otherwise.
            setFcmToken(manager.preferences, token!!)
            manager.callMobileUserApi(token)
        }
    }


    /*
     *    Model Builders
     */

    private fun getAppSessionApiBody(): AppSessionRequestBody {
        val appSession = AppSessionRequestBody()
        appSession.shop = BaseApplication.DEV_URL
        appSession.deviceId = BaseApplication.deviceId
        appSession.data = AppSessionData()
        return appSession
    }

    private fun getMobileUserRequestBody(fcmToken: String): MobileUserRequestBody {
        val mobileUser = MobileUserRequestBody()
        mobileUser.deviceId = BaseApplication.deviceId
        mobileUser.fcmToken = fcmToken
        mobileUser.deviceType = 1
        mobileUser.appVersion = "2.2"
        mobileUser.countryCode = Utils.getDeviceCountryCode(context)

        val tags=Tags()
        // Current time in whole seconds as text, so 12345678 ms gives "12345".
        tags.cartUpdate=(System.currentTimeMillis()/1000).toString()
        // Logged-out users get an empty customer id; logged-in users get the stored id passed
        // through `decodeShopifyId`.
        tags.shopifyCustomerId = if (isLoggedIn(preferences)) decodeShopifyId(getUserId(preferences)) else ""

        mobileUser.tags = tags
        return mobileUser
    }


    /*
     *    Interface functions
     */

    fun startSession() {
        // The flag is checked before the asynchronous session call sets it. A second call made
        // while the first request is still in flight therefore sends both requests again.
        if (!BaseApplication.isAppOpened) {
            callAppSessionApi()
            storeFirebaseToken()
        }
    }

}
