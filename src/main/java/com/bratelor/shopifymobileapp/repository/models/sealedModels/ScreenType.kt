package com.bratelor.shopifymobileapp.repository.models.sealedModels

import java.io.Serializable

/** Whether the wish list opens as its own activity or as the dashboard's tab. */
sealed class ScreenType : Serializable {
    data object Activity : ScreenType()
    data object Fragment : ScreenType()
}
