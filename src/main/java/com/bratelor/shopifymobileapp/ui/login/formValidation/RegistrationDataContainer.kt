package com.bratelor.shopifymobileapp.ui.login.formValidation

/** The registration form's fields, trimmed. */
data class RegistrationDataContainer(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
)
