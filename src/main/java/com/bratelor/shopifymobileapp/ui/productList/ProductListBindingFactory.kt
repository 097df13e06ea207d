/*
 * Builds ActivityProductListBinding from the activity's layoutInflater, and inflates a new view
 * hierarchy on every invoke.
 */
package com.bratelor.shopifymobileapp.ui.productList

import androidx.appcompat.app.AppCompatActivity
import com.bratelor.shopifymobileapp.databinding.ActivityProductListBinding

class ProductListBindingFactory(private val activity: AppCompatActivity) :
    () -> ActivityProductListBinding {
    override fun invoke() = ActivityProductListBinding.inflate(activity.layoutInflater)
}
