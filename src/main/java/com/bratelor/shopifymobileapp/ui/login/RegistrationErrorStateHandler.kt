/*
 * Forwards each registration form state to LoginActivity.handleRegistrationErrorState, so that
 * method can be passed as a function value.
 */
package com.bratelor.shopifymobileapp.ui.login

import com.bratelor.shopifymobileapp.ui.login.formValidation.RegistrationFormState

internal class RegistrationErrorStateHandler(
    private val receiver: LoginActivity,
) : (RegistrationFormState) -> Unit {
    override fun invoke(p1: RegistrationFormState) {
        with(receiver) { handleRegistrationErrorState(p1) }
    }
}
