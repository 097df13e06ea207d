/*
 * Resolves a RecentlyViewedProductsContract from the Koin scope of the given ComponentCallbacks
 * each time it is invoked, forwarding the optional qualifier and the optional parameter factory.
 * Whether repeated calls return one shared instance depends on how Koin defines it.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract

class RecentlyViewedProductsContractInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?) : () -> RecentlyViewedProductsContract {

    override fun invoke(): RecentlyViewedProductsContract = callbacks.getKoinScope().get<RecentlyViewedProductsContract>(RecentlyViewedProductsContract::class, qualifier, parameters)
}
