/*
 * Models where an OTP goes as a closed set of three cases: email, phone or WhatsApp number.
 */
package com.bratelor.shopifymobileapp.ui.login.otpLogin

sealed class OtpInput {
    data class EmailOtpInput(val email: String) : OtpInput()
    data class PhoneOtpInput(val phone: String) : OtpInput()
    data class WhatsappOtpInput(val number: String) : OtpInput()
}
