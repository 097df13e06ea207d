package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import kotlin.jvm.internal.Reflection

/**
 * Each invoke performs a new lookup of UserAccountUtils. The result is returned as Any, so the
 * caller must cast it.
 */
class UserAccountUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: kotlin.jvm.functions.Function0<*>?
) : kotlin.jvm.functions.Function0<Any> {
    override operator fun invoke(): Any {
        return sd.a_2.a(this@UserAccountUtilsProvider.callbacks).a<UserAccountUtils>(this@UserAccountUtilsProvider.parameters, Reflection.getOrCreateKotlinClass(UserAccountUtils::class.java), this@UserAccountUtilsProvider.qualifier)
    }
}
