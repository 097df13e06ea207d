/*
 * Creates a RewardsViewModel from five dependencies resolved by Koin, each typed by the
 * constructor parameter it fills.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.rewards.RewardsViewModel
import org.koin.core.definition.Definition

internal val RewardsViewModelDefinition: Definition<RewardsViewModel> = {
    RewardsViewModel(
        get(),
        get(),
        get(),
        get(),
        get()
    )
}
