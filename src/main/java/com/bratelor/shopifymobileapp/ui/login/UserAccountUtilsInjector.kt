/*
 * Function value that fetches UserAccountUtils from the component's Koin scope, with an optional
 * qualifier and parameter supplier.
 */
package com.bratelor.shopifymobileapp.ui.login

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserAccountUtilsInjector(
    private val callbacks : ComponentCallbacks,
    private val qualifier : Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserAccountUtils {
    override fun invoke(): UserAccountUtils {
        // The result is not cached here, so each invocation repeats the scope lookup.
        return callbacks.getKoinScope().get(UserAccountUtils::class, qualifier, parameters)
    }
}
