package com.bratelor.shopifymobileapp.ui.login.formValidation

import com.bratelor.shopifymobileapp.ui.login.otpLogin.OtpValidationResult

/** Checks one field of the login or registration form; a failure carries the message to show. */
interface InputFieldValidate {
    fun emailValidate(email: String): OtpValidationResult
    fun passwordValidate(password: String): OtpValidationResult
    fun firstNameValidate(firstName: String): OtpValidationResult
    fun lastNameValidate(lastName: String): OtpValidationResult
}
