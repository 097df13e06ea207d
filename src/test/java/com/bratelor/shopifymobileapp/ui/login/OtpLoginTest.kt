/*
 * Drives the one-time-code sign-in under Robolectric. The login screen starts OTPLoginActivity, a
 * code sent to an email or a phone number is entered, and the activity finishes with
 * OtpLoginUserDetails in its result intent. The first test passes that result back to the login
 * screen with receiveResult and checks that the prefs show the customer signed in. The second test
 * takes a new phone number through the extra profile step and checks that the store's customers on
 * the server gained the entered email.
 */
package com.bratelor.shopifymobileapp.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bratelor.shopifymobileapp.commons.extensions.getUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.simplyOtpLogin.OtpLoginUserDetails
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.ui.account.AccountAreaTest
import com.bratelor.shopifymobileapp.ui.login.otpLogin.OTPLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.services.OtpService
import stubs.services.StorefrontService

class OtpLoginTest : AccountAreaTest() {

    @Test
    fun aCodeSentByEmailLogsTheCustomerIn() {
        loadStore()
        val login = launch(LoginActivity::class.java, Intent().putExtra("loginRoute", LoginRoutes.OnResultRoute))
        assertEquals(View.VISIBLE, login.binding.btnOtpLogin.visibility)
        login.binding.btnOtpLogin.performClick()
        // waitForStarted returns the Intent the login screen fired. It is kept so the same request
        // can be answered later through receiveResult.
        val request = waitForStarted(OTPLoginActivity::class.java)

        // Robolectric records the started intent without creating the screen, so the OTP screen is
        // launched here from a copy of it.
        val otp = launch(OTPLoginActivity::class.java, Intent(request))
        // Tapping the email icon switches the input from phone to email before Continue is
        // pressed.
        otp.binding.ivEmail.performClick()
        otp.binding.etEmail.setText("jane.doe@example.com")
        otp.binding.btnContinue.performClick()
        // The verify layout appears only after the code request returns, so the test polls for it.
        waitUntil { otp.binding.verifyNumberLayout.visibility == View.VISIBLE }
        assertEquals("jane.doe@example.com", otp.binding.tvContact.text.toString())

        // A code other than the one the server issued is refused: the snackbar shows the server's
        // Bad Request message and the screen stays open.
        otp.binding.etOtp.setText("000000")
        otp.binding.btnVerify.performClick()
        waitForSnackbar(otp, "Bad Request")
        assertTrue(!otp.isFinishing)

        // lastCode reads back the code OtpService issued for this contact, so no code is written
        // into the test.
        otp.binding.etOtp.setText(server.service<OtpService>().lastCode("jane.doe@example.com"))
        otp.binding.btnVerify.performClick()
        waitUntil { otp.isFinishing }
        val result = shadowOf(otp).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        val details = result.getSerializableExtra("user_details") as OtpLoginUserDetails
        assertEquals("jane.doe@example.com", details.email)

        // back on the login screen, the details sign the customer in
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, result)
        // Both conditions are polled together because the sign-in from the returned details
        // finishes after receiveResult returns.
        waitUntil { login.isFinishing && prefs.isLoggedIn() }
        assertEquals("jane.doe@example.com", getUserEmail(prefs))
    }

    @Test
    fun aNewPhoneCompletesItsProfileFirst() {
        loadStore()
        val otp = launch(OTPLoginActivity::class.java)
        // Continue with an empty phone field is refused, with a message built from the language's
        // contactNumber label.
        otp.binding.btnContinue.performClick()
        waitForSnackbar(otp, "Please enter ${BaseApplication.language?.contactNumber}")

        // Country code 44 followed by 7700900123 gives the key +447700900123, which lastCode is
        // asked for below.
        otp.binding.layoutInput.ccp.setCountryForPhoneCode(44)
        otp.binding.layoutInput.etPhone.setText("7700900123")
        otp.binding.btnContinue.performClick()
        waitUntil { otp.binding.verifyNumberLayout.visibility == View.VISIBLE }
        otp.binding.etOtp.setText(server.service<OtpService>().lastCode("+447700900123"))
        otp.binding.btnVerify.performClick()
        // For a number with no customer yet, verification opens the profile form instead of
        // finishing the screen.
        waitUntil { otp.binding.profileUpdateLayout.visibility == View.VISIBLE }

        otp.binding.etFirstName.setText("Sam")
        otp.binding.etLastName.setText("Lee")
        otp.binding.etEmail.setText("sam.lee@example.com")
        otp.binding.btnUpdate.performClick()
        waitUntil { otp.isFinishing }
        val details = shadowOf(otp).resultIntent.getSerializableExtra("user_details") as OtpLoginUserDetails
        assertEquals("sam.lee@example.com", details.email)
        assertTrue(server.service<StorefrontService>().stores["newdesign-22"]!!.customers.any { it.email == "sam.lee@example.com" })
    }
}
