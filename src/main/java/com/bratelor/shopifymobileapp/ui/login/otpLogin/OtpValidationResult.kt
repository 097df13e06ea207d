/*
 * Holds an OTP check's outcome, with an error message that defaults to null.
 */
package com.bratelor.shopifymobileapp.ui.login.otpLogin

data class OtpValidationResult(val isSuccessful: Boolean, val errorMessage: String? = null)
