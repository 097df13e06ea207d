/*
 * Fetches UserAccountUtils from the Koin scope of the given component, passing through the
 * optional qualifier and the parameters lambda.
 */
package com.bratelor.shopifymobileapp.ui.orders

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class UserAccountUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserAccountUtils {
    /**
     * The lookup runs on every invoke and is not cached, so wrap the call in lazy if only one
     * fetch is wanted.
     */
    override fun invoke(): UserAccountUtils =
        callbacks.getKoinScope().get(UserAccountUtils::class, qualifier, parameters)
}
