/*
 * Function value that resolves LoginViewModel through Koin, using the activity's ViewModelStore
 * and Koin scope. Extras, qualifier and parameters are passed through when supplied.
 */
package com.bratelor.shopifymobileapp.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoginViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LoginViewModel {
    override fun invoke(): LoginViewModel {

        // The activity itself serves as the ViewModelStoreOwner, so the model is tied to the
        // activity's store.
        val viewModelStoreOwner = activity

        val viewModelStore = viewModelStoreOwner.viewModelStore
        val extras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()

        // Repeated calls on the same activity get the instance already kept in its store instead
        // of a new one.
        return resolveViewModel(
            vmClass = LoginViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
