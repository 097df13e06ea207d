/*
 * Resolves a ProgressUtil from the Koin scope of the given ComponentCallbacks on every call,
 * forwarding the optional qualifier and the optional parameter factory.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil

class ProgressUtilInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?) : () -> ProgressUtil {

    override fun invoke(): ProgressUtil = callbacks.getKoinScope().get<ProgressUtil>(ProgressUtil::class, qualifier, parameters)
}
