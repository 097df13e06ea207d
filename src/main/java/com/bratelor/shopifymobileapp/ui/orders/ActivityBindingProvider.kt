/*
 * Supplies a view binding on demand by inflating the order detail layout with the given activity's
 * layout inflater.
 */
package com.bratelor.shopifymobileapp.ui.orders

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bratelor.shopifymobileapp.databinding.ActivityOrderDetailBinding

internal class ActivityBindingProvider(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding = ActivityOrderDetailBinding.inflate(activity.layoutInflater)
}
