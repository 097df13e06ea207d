package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import kotlin.jvm.internal.Reflection

/**
 * Looks up a ProgressUtil through the callbacks on every call. The nullable qualifier and
 * parameters are passed as given.
 */
class ProgressUtilProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: kotlin.jvm.functions.Function0<*>?
) : kotlin.jvm.functions.Function0<Any> {
    override operator fun invoke(): Any {
        return sd.a_2.a(this@ProgressUtilProvider.callbacks).a<ProgressUtil>(this@ProgressUtilProvider.parameters, Reflection.getOrCreateKotlinClass(ProgressUtil::class.java), this@ProgressUtilProvider.qualifier)
    }
}
