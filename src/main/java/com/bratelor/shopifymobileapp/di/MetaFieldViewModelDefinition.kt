/*
 * Koin definition for MetaFieldViewModel, resolving its sole constructor dependency from the
 * container when the lambda runs.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.customSections.MetaFieldViewModel
import org.koin.core.definition.Definition

internal val MetaFieldViewModelDefinition: Definition<MetaFieldViewModel> = {
    MetaFieldViewModel(
        get()
    )
}
