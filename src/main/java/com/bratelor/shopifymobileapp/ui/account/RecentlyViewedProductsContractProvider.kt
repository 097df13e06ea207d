/*
 * Gets a RecentlyViewedProductsContract from the Koin scope of the given component each time it is
 * invoked, and forwards the optional qualifier and parameter producer unchanged.
 */
package com.bratelor.shopifymobileapp.ui.account

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RecentlyViewedProductsContractProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<RecentlyViewedProductsContract> {
    override operator fun invoke(): RecentlyViewedProductsContract {
        // This class keeps no reference to the result, so whether successive calls return the same
        // contract object is decided by the Koin definition.
        return this@RecentlyViewedProductsContractProvider.callbacks.getKoinScope().get<RecentlyViewedProductsContract>(Reflection.getOrCreateKotlinClass(RecentlyViewedProductsContract::class.java), this@RecentlyViewedProductsContractProvider.qualifier, this@RecentlyViewedProductsContractProvider.parameters)
    }
}
