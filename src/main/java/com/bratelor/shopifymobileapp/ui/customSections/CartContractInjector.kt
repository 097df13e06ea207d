package com.bratelor.shopifymobileapp.ui.customSections

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.db.contracts.CartContract

class CartContractInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a?,
    private val parameters: (() -> Any?)?) : () -> CartContract {

    /**
     * Looks the instance up on every call. The cast throws if the result isn't a CartContract.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): CartContract = sd.a.a(callbacks).a(parameters, CartContract::class, qualifier) as CartContract
}
