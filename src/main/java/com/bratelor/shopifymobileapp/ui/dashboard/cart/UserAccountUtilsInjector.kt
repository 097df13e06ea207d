/*
 * Resolves a UserAccountUtils instance from the Koin scope belonging to the given
 * ComponentCallbacks each time it is invoked, using the stored qualifier and parameters, so it can
 * serve as a lazy initializer.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves UserAccountUtils from the given ComponentCallbacks.
 */
internal class UserAccountUtilsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? {
        // The value is typed Any?, so the caller must cast it to UserAccountUtils.
        return callbacks.getKoinScope().get(Reflection.getOrCreateKotlinClass(UserAccountUtils::class.java), qualifier, parameters)
    }
}
