/*
 * Builds a RechargeViewModel for Koin, resolving its single constructor argument from the
 * container by type.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.recharge.RechargeViewModel
import org.koin.core.definition.Definition

internal val RechargeViewModelDefinition: Definition<RechargeViewModel> = {
    RechargeViewModel(
        get()
    )
}
