/*
 * Resolves a ProgressUtil from the ComponentCallbacks' Koin scope each time it is invoked,
 * forwarding the stored qualifier and parameters, and does the same work as ProgressUtilInjector
 * for a second injection site.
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
internal class ProgressUtilInjector2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? {
        // Callers receive Any? and must cast the result to ProgressUtil.
        return callbacks.getKoinScope().get(Reflection.getOrCreateKotlinClass(ProgressUtil::class.java), qualifier, parameters)
    }
}
