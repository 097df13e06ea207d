/*
 * Supplies UtilLiveData by looking it up in the Koin scope of the given component each time it is
 * invoked.
 */
package com.bratelor.shopifymobileapp.ui.dashboard

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.ui.commons.UtilLiveData
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** A util model for injecting util's live data. */
class UtilLiveDataInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UtilLiveData {
    /**
     * Koin's get throws if no UtilLiveData definition matches the qualifier, so a missing module
     * fails here, not at construction.
     */
    override fun invoke(): UtilLiveData = thisInject.getKoinScope().get(UtilLiveData::class, qualifier, parameters)
}
