/*
 * Forwards each login form state to LoginActivity.handleLoginErrorState, so that method can be
 * passed as a function value.
 */
package com.bratelor.shopifymobileapp.ui.login

import com.bratelor.shopifymobileapp.ui.login.formValidation.LoginFormState

internal class LoginErrorStateHandler(
    private val receiver: LoginActivity,
) : (LoginFormState) -> Unit {
    override fun invoke(p1: LoginFormState) {
       with(receiver) { handleLoginErrorState(p1) }
    }
}
