/*
 * Inflates the recent-views activity's layout binding with the activity's own layout inflater and
 * returns it typed only as a generic ViewBinding.
 */
package com.bratelor.shopifymobileapp.ui.recentViews

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bratelor.shopifymobileapp.databinding.ActivityRecentViewsBinding

internal class RecentViewsBindingFactory(private val activity: AppCompatActivity) :
    Function0<ViewBinding> {

    override fun invoke() = ActivityRecentViewsBinding.inflate(activity.layoutInflater)
}
