package com.bratelor.shopifymobileapp.ui.splash

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.db.contracts.DownloadItemsContract
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Provider for DownloadItemsContract instances.
 *
 * @param componentCallbacks The component callbacks interface for handling lifecycle events.
 * @param qualifier The qualifier for retrieving specific instances of DownloadItemsContract.
 * @param parameters The parameters for instantiating DownloadItemsContract.
 */
class DownloadItemsContractProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<DownloadItemsContract> {

    /**
     * Invoked to get an instance of DownloadItemsContract.
     *
     * @return An instance of DownloadItemsContract.
     */
    override fun invoke(): DownloadItemsContract = componentCallbacks.getKoinScope().get(qualifier, parameters)
}
