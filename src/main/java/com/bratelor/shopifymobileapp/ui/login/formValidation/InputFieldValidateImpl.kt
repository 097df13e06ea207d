package com.bratelor.shopifymobileapp.ui.login.formValidation

import com.bratelor.shopifymobileapp.commons.extensions.isEmailValid
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.ui.login.otpLogin.OtpValidationResult

/**
 * An empty field fails with "<validationPrefix> <field label>" (the store's texts); an email must also
 * match the address pattern ("Please enter a valid <email label>", as the forgot-password dialog says).
 */
class InputFieldValidateImpl : InputFieldValidate {

    override fun emailValidate(email: String): OtpValidationResult = when {
        email.isBlank() -> required(BaseApplication.language?.email ?: "email")
        !email.isEmailValid() -> OtpValidationResult(false, "Please enter a valid ${BaseApplication.language?.email ?: "email"}")
        else -> OtpValidationResult(true)
    }

    override fun passwordValidate(password: String): OtpValidationResult =
        if (password.isEmpty()) required(BaseApplication.language?.password ?: "password") else OtpValidationResult(true)

    override fun firstNameValidate(firstName: String): OtpValidationResult =
        if (firstName.isBlank()) required(BaseApplication.language?.firstName ?: "first name") else OtpValidationResult(true)

    override fun lastNameValidate(lastName: String): OtpValidationResult =
        if (lastName.isBlank()) required(BaseApplication.language?.lastName ?: "last name") else OtpValidationResult(true)

    // "Please enter Email" with the default prefix
    private fun required(label: String) =
        OtpValidationResult(false, "${BaseApplication.language?.validationPrefix ?: "Please enter"} $label")
}
