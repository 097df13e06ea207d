package com.bratelor.shopifymobileapp.ui.login.formValidation

/** Sent once a whole form is valid. */
sealed class ValidationEvent {
    object Success : ValidationEvent()
}
