/*
 * Looks up a ProgressUtil in the Koin container reached from the ComponentCallbacks, forwarding
 * the optional qualifier and parameter supplier; nothing is resolved until invoke is called, and
 * every call repeats the lookup.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.wishlist

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ProgressUtilProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<ProgressUtil?>(0), Function0<ProgressUtil?> {
    override operator fun invoke(): ProgressUtil? {
        // Resolution is keyed by the ProgressUtil KClass plus the qualifier, which may be null.
        return componentCallbacks.getKoin().get(
            Reflection.getOrCreateKotlinClass(ProgressUtil::class.java),
            qualifier,
            parameters
        )
    }
}
