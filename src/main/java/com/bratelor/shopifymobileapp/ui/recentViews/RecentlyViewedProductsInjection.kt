/*
 * Looks up the recently viewed products contract in the given component's Koin scope on every
 * invoke, passing the optional qualifier and parameters straight through.
 */
package com.bratelor.shopifymobileapp.ui.recentViews

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class RecentlyViewedProductsInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RecentlyViewedProductsContract> {

    override fun invoke(): RecentlyViewedProductsContract {
        // The lookup fails with an exception when no matching definition is registered.
        return callbacks.getKoinScope().get<RecentlyViewedProductsContract>(qualifier, parameters)
    }
}
