/*
 * Looks up a ProgressUtil from the Koin scope of the given component on each invocation, using the
 * optional qualifier and parameter producer.
 */
package com.bratelor.shopifymobileapp.ui.address

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProgressUtilProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<ProgressUtil>(0), Function0<ProgressUtil> {
    /**
     * Whether repeated calls share one instance depends on how ProgressUtil is declared in Koin,
     * not on this class.
     */
    override fun invoke(): ProgressUtil =
        thisInject.getKoinScope().get(ProgressUtil::class, qualifier, parameters)
}
