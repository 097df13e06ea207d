/*
 * Gets a ProgressUtil from the Koin scope of the given component on each invocation, and forwards
 * the optional qualifier and parameter producer to Koin.
 */
package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProgressUtilProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ProgressUtil> {
    override operator fun invoke(): ProgressUtil {
        // Nothing is cached here, so repeated calls give one instance only when Koin's definition
        // is declared as shared.
        return this@ProgressUtilProvider.callbacks.getKoinScope().get<ProgressUtil>(Reflection.getOrCreateKotlinClass(ProgressUtil::class.java), this@ProgressUtilProvider.qualifier, this@ProgressUtilProvider.parameters)
    }
}
