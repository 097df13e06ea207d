/*
 * Koin definition building a WalletViewModel from two dependencies, each resolved by its
 * constructor parameter type.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.wallet.WalletViewModel
import org.koin.core.definition.Definition

internal val WalletViewModelDefinition: Definition<WalletViewModel> = {
    WalletViewModel(
        get(),
        get()
    )
}
