package com.bratelor.shopifymobileapp.ui.customSections

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.db.contracts.RecentlyViewedProductsContract

class RecentlyViewedProductsContractInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a?,
    private val parameters: (() -> Any?)?) : () -> RecentlyViewedProductsContract {

    /**
     * Looks the instance up on every call with the given qualifier and parameters. The cast throws
     * if the result isn't a RecentlyViewedProductsContract.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): RecentlyViewedProductsContract = sd.a.a(callbacks).a(parameters, RecentlyViewedProductsContract::class, qualifier) as RecentlyViewedProductsContract
}
