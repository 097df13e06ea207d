package com.bratelor.shopifymobileapp.ui.login.formValidation

/** The message of the login field that failed; the others are null. */
data class LoginFormState(
    val emailError: String? = null,
    val passwordError: String? = null,
)
