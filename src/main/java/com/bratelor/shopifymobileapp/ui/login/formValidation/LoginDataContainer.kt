package com.bratelor.shopifymobileapp.ui.login.formValidation

/** The login form's fields, trimmed. */
data class LoginDataContainer(val email: String, val password: String)
