package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import kotlin.jvm.internal.Reflection

/**
 * Lazily resolves ProgressUtil from the given ComponentCallbacks.
 */
internal class ProgressUtilInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Looks up again on every call, keyed by the ProgressUtil class and qualifier; this class
        // keeps no result.
        return sd.a_2.a(callbacks).a(parameters, Reflection.getOrCreateKotlinClass(ProgressUtil::class.java), qualifier)
    }
}
