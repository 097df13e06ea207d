package com.bratelor.shopifymobileapp.ui.login.formValidation

/** The message of the registration field that failed; the others are null. */
data class RegistrationFormState(
    val firstNameError: String? = null,
    val lastNameError: String? = null,
    val emailError: String? = null,
    val passwordError: String? = null,
)
