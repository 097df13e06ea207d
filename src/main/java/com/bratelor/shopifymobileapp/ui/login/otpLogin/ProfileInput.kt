/*
 * Has the same three variants as OtpInput but is a separate sealed type, so neither can stand in
 * for the other.
 */
package com.bratelor.shopifymobileapp.ui.login.otpLogin

sealed class ProfileInput {
    data class EmailOtpInput(val email: String) : ProfileInput()
    data class PhoneOtpInput(val phone: String) : ProfileInput()
    data class WhatsappOtpInput(val number: String) : ProfileInput()
}
