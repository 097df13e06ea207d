/*
 * Koin definition that builds an AccountViewModel, resolving its one constructor argument from the
 * container by type.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.account.AccountViewModel
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition: Definition<AccountViewModel> = {
    AccountViewModel(
        get()
    )
}
