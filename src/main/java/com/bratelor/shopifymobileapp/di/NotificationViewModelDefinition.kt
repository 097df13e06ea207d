/*
 * Creates a NotificationViewModel for Koin, passing one dependency that get() resolves from the
 * inferred constructor parameter type.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.ui.notificationHistory.NotificationViewModel
import org.koin.core.definition.Definition

internal val NotificationViewModelDefinition: Definition<NotificationViewModel> = {
    NotificationViewModel(
        get()
    )
}
