package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import kotlin.jvm.internal.Reflection

/**
 * Lazily resolves ProgressUtil from the given ComponentCallbacks.
 */
internal class ProgressUtilInjector2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Same key as ProgressUtilInjector: asks for ProgressUtil with its own qualifier and
        // parameters on every call.
        return sd.a_2.a(callbacks).a(parameters, Reflection.getOrCreateKotlinClass(ProgressUtil::class.java), qualifier)
    }
}
