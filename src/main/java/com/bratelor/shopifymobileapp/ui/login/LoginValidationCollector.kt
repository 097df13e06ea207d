/*
 * Collects validation events and, on Success, signs in with the email and password read from the
 * activity's binding at that moment, both trimmed.
 */
package com.bratelor.shopifymobileapp.ui.login

import com.bratelor.shopifymobileapp.ui.login.formValidation.ValidationEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LoginValidationCollector(
    private val activity: LoginActivity,
) : FlowCollector<ValidationEvent> {
    override suspend fun emit(value: ValidationEvent) {
        // Every event other than Success is dropped with no effect.
        if (value == ValidationEvent.Success) {
            with(activity) {
                signInUser(
                    binding.etEmail.text.toString().trim(),
                    binding.etPassword.text.toString().trim()
                )
            }
        }
    }
}
