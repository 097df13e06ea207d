package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import kotlin.jvm.internal.Reflection

/**
 * Lazily resolves UserAccountUtils from the given ComponentCallbacks.
 */
internal class UserAccountUtilsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Resolution waits until invoke, so constructing this injector never touches the lookup or
        // UserAccountUtils.
        return sd.a_2.a(callbacks).a(parameters, Reflection.getOrCreateKotlinClass(UserAccountUtils::class.java), qualifier)
    }
}
