/*
 * Tests the login screen: email login, registration, the forgot-password dialog, the social login
 * page, guest access and where a login leads. openLogin loads the store and opens the screen with
 * OnResultRoute, so a successful login finishes it with a result. Form errors show as snackbars on
 * the activity and dialog errors as toasts. Each snackbar is awaited with waitForSnackbar so that
 * the next one is not queued behind it. Stub state is read or edited directly: customers on
 * StorefrontService, and the store's settings on HulkMobileService before loadStore fetches them.
 */
package com.bratelor.shopifymobileapp.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bratelor.shopifymobileapp.commons.extensions.getAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.getExpireAt
import com.bratelor.shopifymobileapp.commons.extensions.getUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.getUserFirstName
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.models.sealedModels.ScreenType
import com.bratelor.shopifymobileapp.ui.account.AccountAreaTest
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.wishlist.WishListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.services.HulkMobileService
import stubs.services.StorefrontService
import java.net.URI

class LoginActivityTest : AccountAreaTest() {

    private fun openLogin(): LoginActivity {
        loadStore()
        return launch(LoginActivity::class.java, Intent().putExtra("loginRoute", LoginRoutes.OnResultRoute))
    }

    @Test
    fun logInRefusesABadFormAndAWrongPasswordThenStoresTheCustomer() {
        val login = openLogin()
        val b = login.binding
        // The checks run in order (empty email, malformed email, missing password), and each click
        // reports only the first that fails.
        b.btnLogin.performClick()
        waitForSnackbar(login, "Please enter Email")
        b.etEmail.setText("jane.doe@"); b.btnLogin.performClick()
        waitForSnackbar(login, "Please enter a valid Email")
        b.etEmail.setText("jane.doe@example.com"); b.btnLogin.performClick()
        waitForSnackbar(login, "Please enter Password")

        b.etPassword.setText("wrong-password"); b.btnLogin.performClick()
        // The error text comes from the stub store, and a refused login leaves the customer logged
        // out.
        waitForSnackbar(login, "Unidentified customer")
        assertTrue(!prefs.isLoggedIn())

        b.etPassword.setText("Secret123!"); b.btnLogin.performClick()
        waitUntil { login.isFinishing }
        // With OnResultRoute, the screen finishes with RESULT_OK for the screen that asked.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(prefs.isLoggedIn())
        assertTrue(prefs.getAccessToken().isNotEmpty())
        assertTrue(prefs.getExpireAt().isNotEmpty())
        assertEquals("jane.doe@example.com", getUserEmail(prefs))
        assertEquals("Jane", getUserFirstName(prefs))
        // The user id is stored in encoded form, and decodeShopifyId turns it back into the
        // customer's numeric id.
        assertEquals("600000000001", com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId(prefs.getUserId()))
    }

    @Test
    fun registerChecksTheFieldsCreatesTheCustomerAndRefusesATakenEmail() {
        val login = openLogin()
        val b = login.binding
        // Every field but the first name is filled, so the first-name error is the one shown.
        b.etRegisterLastName.setText("Rivera"); b.etEmail.setText("ana@example.com"); b.etPassword.setText("Welcome1")
        b.btnRegister.performClick()
        waitForSnackbar(login, "Please enter First name")

        b.etRegisterFirstName.setText("Ana"); b.etEmail.setText("jane.doe@example.com"); b.btnRegister.performClick()
        // A taken email passes the form checks and is refused by the stub store.
        waitForSnackbar(login, "Email has already been taken")

        b.etEmail.setText("ana@example.com"); b.btnRegister.performClick()
        waitUntil { login.isFinishing && prefs.isLoggedIn() }
        assertEquals("ana@example.com", getUserEmail(prefs))
        val store = server.service<StorefrontService>().stores["newdesign-22"]!!
        // The new customer exists on the stub with the first name typed in.
        assertTrue(store.customers.any { it.email == "ana@example.com" && it.firstName == "Ana" })
    }

    @Test
    fun forgotPasswordChecksTheEmailAndSendsTheLink() {
        val login = openLogin()
        login.binding.tvForgotPassword.performClick(); idle()
        // Dialogs here are tagged by simple class name, and KClass.simpleName gives the same
        // string.
        val dialog = login.supportFragmentManager.findFragmentByTag(ForgotPasswordDialog::class.simpleName) as ForgotPasswordDialog
        val field = dialog.requireView().findViewById<android.widget.EditText>(com.bratelor.shopifymobileapp.R.id.et_email_address)
        val submit = dialog.requireView().findViewById<View>(com.bratelor.shopifymobileapp.R.id.button_check)
        submit.performClick(); idle()
        // The dialog reports its checks as toasts, unlike the login form.
        assertEquals("Please enter Email", ShadowToast.getTextOfLatestToast())
        field.setText("jane.doe"); submit.performClick(); idle()
        assertEquals("Please enter a valid Email", ShadowToast.getTextOfLatestToast())

        field.setText("jane.doe@example.com"); submit.performClick()
        // Success is reported on the login screen after the dialog closes, and only the start of
        // the message is checked.
        waitUntil { snackbars(login).lastOrNull()?.startsWith("We have sent you an email") == true }
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun unknownEmailGetsTheStoreErrorForAPasswordReset() {
        val login = openLogin()
        login.binding.tvForgotPassword.performClick(); idle()
        val dialog = login.supportFragmentManager.findFragmentByTag(ForgotPasswordDialog::class.simpleName) as ForgotPasswordDialog
        dialog.requireView().findViewById<android.widget.EditText>(com.bratelor.shopifymobileapp.R.id.et_email_address).setText("nobody@example.com")
        dialog.requireView().findViewById<View>(com.bratelor.shopifymobileapp.R.id.button_check).performClick()
        // An unknown email gets the store's own error as a snackbar.
        waitForSnackbar(login, "Could not find customer")
    }

    @Test
    fun theSocialLoginPageMessageLogsTheCustomerIn() {
        val login = openLogin()
        assertEquals(View.VISIBLE, login.binding.googleLoginButton.visibility)
        login.binding.googleLoginButton.performClick(); idle()
        val url = shadowOf(login.binding.socialWebView2).lastLoadedUrl
        // The Google button loads the social login page for the store's myshopify domain in the
        // second WebView.
        assertTrue(url, url.contains("hm/auth/google?shopify_domain=newdesign-22.myshopify.com"))
        // The page posts its JSON to socialMediaMessageHandler.postMessage; the WebView here runs no script
        val page = URI(url).toURL().readText()
        // The lazy .*? stops at the first quote followed by ")", taking the JSON string literal
        // passed to postMessage. Gson then parses that literal, undoing its escapes, to give the
        // message itself.
        val literal = Regex("""postMessage\((".*?")\)""").find(page)!!.groupValues[1]
        val message = com.google.gson.Gson().fromJson(literal, String::class.java)
        // Calling postMessage directly does what the page's script call does on a device.
        login.postMessage(message)
        waitUntil { login.isFinishing && prefs.isLoggedIn() }
        assertEquals("jane.doe@example.com", getUserEmail(prefs))
    }

    @Test
    fun continueAsGuestOpensTheDashboardWhenLoginIsOptional() {
        loadStore()
        // With no route extra and the stub's default settings, the guest link is shown and opens
        // the dashboard.
        val login = launch(LoginActivity::class.java)
        assertEquals(View.VISIBLE, login.binding.tvGuest.visibility)
        login.binding.tvGuest.performClick()
        waitForStarted(DashboardActivity::class.java)
    }

    @Test
    fun noGuestAccessOrOtpWhenTheStoreRequiresLoginAndHasNoOtp() {
        val settings = server.service<HulkMobileService>().stores.first { it.handle == "newdesign-22" }.appDetails
        // Settings are edited before loadStore so the app downloads them changed: the first
        // account entry's loginOption becomes "required" and OTP login is switched off.
        settings.getAsJsonArray("account")[0].asJsonObject.getAsJsonObject("data").addProperty("loginOption", "required")
        settings.getAsJsonObject("addOns").addProperty("isOtpLoginEnabled", false)
        loadStore()
        val login = launch(LoginActivity::class.java)
        assertEquals(View.GONE, login.binding.tvGuest.visibility)
        assertEquals(View.GONE, login.binding.btnOtpLogin.visibility)
    }

    @Test
    fun aLoginAskedForByTheWishlistOpensTheWishlist() {
        loadStore()
        // A wishlist route makes the finished login start the wishlist screen.
        val login = launch(LoginActivity::class.java, Intent().putExtra("loginRoute", LoginRoutes.WishListRoute(ScreenType.Activity)))
        login.binding.etEmail.setText("john.smith@example.com")
        login.binding.etPassword.setText("Password1")
        login.binding.btnLogin.performClick()
        waitUntil { login.isFinishing }
        waitForStarted(WishListActivity::class.java)
    }
}
