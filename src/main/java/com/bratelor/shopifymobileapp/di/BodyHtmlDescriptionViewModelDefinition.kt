/*
 * Koin definition for BodyHtmlDescriptionViewModel; each time Koin runs the lambda, it resolves
 * one dependency by its parameter type.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.bodyHtmlDescription.BodyHtmlDescriptionViewModel
import org.koin.core.definition.Definition

internal val BodyHtmlDescriptionViewModelDefinition: Definition<BodyHtmlDescriptionViewModel> = {
    BodyHtmlDescriptionViewModel(
        get()
    )
}
