/*
 * Function value that inflates the login screen's view binding with the given activity's layout
 * inflater. Each call inflates a fresh, unattached hierarchy.
 */
package com.bratelor.shopifymobileapp.ui.login

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bratelor.shopifymobileapp.databinding.ActivityLoginBinding

class LoginActivityBindingInflater(private val activity: AppCompatActivity) :
    () -> ViewBinding {
    override fun invoke(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(activity.layoutInflater)
    }
}
