/*
 * Serves as an activity-result callback that accepts every ActivityResult and discards it.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import androidx.activity.result.ActivityResult

/**
 * Ignores activity results.
 */
internal object CartFragmentActivityResultCallback : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) = Unit
}
