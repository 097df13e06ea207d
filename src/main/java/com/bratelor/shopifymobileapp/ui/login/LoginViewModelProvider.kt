package com.bratelor.shopifymobileapp.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoginViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LoginViewModel {
    override fun invoke(): LoginViewModel {

        // The activity is the store owner, so the view model is kept in the activity's store and
        // survives configuration changes.
        val viewModelStoreOwner = activity

        val viewModelStore = viewModelStoreOwner.viewModelStore
        val extras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = sd.a_2.a(activity)

        return wd.a_2.a(
            LoginViewModel::class,
            viewModelStore,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
