/*
 * Inflates the dashboard's view binding on demand, using the activity's own LayoutInflater.
 */
package com.bratelor.shopifymobileapp.ui.dashboard

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.bratelor.shopifymobileapp.databinding.ActivityDashboardBinding

/**
 * A factory for inflating [com.bratelor.shopifymobileapp.databinding.ActivityDashboardBinding]
 * from layout.
 */
class ActivityDashboardBindingFactory(
    private val activity: AppCompatActivity,
) : () -> ActivityDashboardBinding {

    override fun invoke(): ActivityDashboardBinding {
        val layoutInflater: LayoutInflater = activity.layoutInflater
        // Each call inflates a new binding, so callers should invoke it once and keep the result.
        return ActivityDashboardBinding.inflate(layoutInflater)
    }
}
