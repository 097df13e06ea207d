/*
 * Inflates the others product list layout with the activity's layout inflater and returns it as a
 * plain ViewBinding, so callers must cast it to reach its views.
 */
package com.bratelor.shopifymobileapp.ui.productList.others

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bratelor.shopifymobileapp.databinding.ActivityOthersProductListBinding

/**
 * View binding inflater for Others Products activity
 */
class ViewBindingInflater(private val activity: AppCompatActivity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        return ActivityOthersProductListBinding.inflate(activity.layoutInflater)
    }
}
