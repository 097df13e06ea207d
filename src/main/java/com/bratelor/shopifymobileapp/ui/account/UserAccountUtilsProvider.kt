/*
 * Resolves UserAccountUtils from the Koin scope of the given component, and passes the optional
 * qualifier and parameter producer to each lookup.
 */
package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Each invoke performs a new lookup of UserAccountUtils.
 */
class UserAccountUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<UserAccountUtils> {
    override operator fun invoke(): UserAccountUtils {
        // No instance is kept in this provider, so repeated invokes return one shared object only
        // if Koin declares it that way.
        return this@UserAccountUtilsProvider.callbacks.getKoinScope().get<UserAccountUtils>(Reflection.getOrCreateKotlinClass(UserAccountUtils::class.java), this@UserAccountUtilsProvider.qualifier, this@UserAccountUtilsProvider.parameters)
    }
}
