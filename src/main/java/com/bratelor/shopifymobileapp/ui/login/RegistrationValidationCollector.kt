/*
 * Collects validation events and, only on Success, asks the LoginActivity to register the user.
 */
package com.bratelor.shopifymobileapp.ui.login

import com.bratelor.shopifymobileapp.ui.login.formValidation.ValidationEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationValidationCollector(
    private val activity: LoginActivity,
) : FlowCollector<ValidationEvent> {
    override suspend fun emit(value: ValidationEvent) {

        // Every other event is ignored, so a failed validation never reaches registerUser.
        if (value == ValidationEvent.Success) {
            with(activity){
                registerUser()
            }
        }
    }
}
