package com.bratelor.shopifymobileapp.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.testing.AppTest
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.login.LoginActivity
import com.bratelor.shopifymobileapp.ui.splash.SplashActivity
import com.bratelor.shopifymobileapp.ui.storeUrl.StoreUrlActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Base of the login / account / address tests: a customer logged in, the snackbars shown. */
abstract class AccountAreaTest : AppTest() {

    /**
     * Opens [handle]'s store as AppTest.openStore does (store URL screen, splash), without showing the dashboard the
     * splash then starts: these screens need only the store's settings.
     */
    fun loadStore(handle: String = "newdesign-22") {
        val storeUrl = launch(StoreUrlActivity::class.java)
        waitUntil { storeUrl.findViewById<View>(R.id.etStoreUrl) != null }
        storeUrl.findViewById<EditText>(R.id.etStoreUrl).setText(handle)
        storeUrl.findViewById<View>(R.id.btnLiveStore).performClick()
        launch(SplashActivity::class.java, waitForStarted(SplashActivity::class.java))
        waitForStarted(DashboardActivity::class.java, 20_000)
    }

    /** Logs in through the login screen (as from the account tab), which then closes. */
    fun loginAs(email: String, password: String) {
        val login = launch(LoginActivity::class.java, Intent().putExtra("loginRoute", LoginRoutes.OnResultRoute))
        login.binding.etEmail.setText(email)
        login.binding.etPassword.setText(password)
        login.binding.btnLogin.performClick()
        waitUntil { login.isFinishing && prefs.isLoggedIn() }
    }

    /** Texts of the snackbars shown on [activity] (and its dialogs' windows are not searched). */
    fun snackbars(root: View): List<String> = buildList {
        fun walk(v: View) {
            if (v.id == R.id.snackbar_text && v is TextView) add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    fun snackbars(activity: Activity) = snackbars(activity.window.decorView)

    /**
     * Waits until [root] shows the snackbar [text], then lets it leave as a user waits before trying again: the
     * snackbar library holds one shown behind another only weakly until that one has gone.
     */
    fun waitForSnackbar(root: View, text: String) {
        waitUntil { snackbars(root).lastOrNull() == text }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    fun waitForSnackbar(activity: Activity, text: String) = waitForSnackbar(activity.window.decorView, text)
}
