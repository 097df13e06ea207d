/*
 * Builds a LoginViewModel from five Koin-resolved dependencies, each get() inferring its type from
 * the matching constructor parameter.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.login.LoginViewModel
import org.koin.core.definition.Definition

internal val LoginViewModelDefinition: Definition<LoginViewModel> = {
    LoginViewModel(
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
