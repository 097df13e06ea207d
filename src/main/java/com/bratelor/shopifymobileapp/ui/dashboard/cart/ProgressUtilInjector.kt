/*
 * Resolves a ProgressUtil from the Koin scope tied to the given ComponentCallbacks every time it
 * is invoked, forwarding the stored qualifier and parameters, and fits where a lazy initializer is
 * expected.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves ProgressUtil from the given ComponentCallbacks.
 */
internal class ProgressUtilInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? {
        // The value comes back as Any? and must be cast to ProgressUtil by the caller.
        return callbacks.getKoinScope().get(Reflection.getOrCreateKotlinClass(ProgressUtil::class.java), qualifier, parameters)
    }
}
