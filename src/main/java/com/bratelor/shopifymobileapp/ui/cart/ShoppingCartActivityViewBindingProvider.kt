/*
 * Inflates a new ActivityShoppingCartBinding from the activity's layout inflater on every
 * invocation and returns it typed only as ViewBinding.
 */
package com.bratelor.shopifymobileapp.ui.cart

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bratelor.shopifymobileapp.databinding.ActivityShoppingCartBinding

class ShoppingCartActivityViewBindingProvider(private val activity: AppCompatActivity) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        return ActivityShoppingCartBinding.inflate(layoutInflater)
    }
}
