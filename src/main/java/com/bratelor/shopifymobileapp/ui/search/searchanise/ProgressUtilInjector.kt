/*
 * Each call resolves a ProgressUtil from the Koin scope of the given Android component, using the
 * optional qualifier and parameters, so it can act as a lazy producer.
 */
package com.bratelor.shopifymobileapp.ui.search.searchanise

import android.content.ComponentCallbacks

import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProgressUtilInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ProgressUtil {
    override fun invoke(): ProgressUtil =
        callbacks.getKoinScope().get(ProgressUtil::class, qualifier, parameters)
}
