/*
 * Resolves a CartContract from the Koin scope of the given ComponentCallbacks on every call, using
 * the optional qualifier and the optional parameter factory for that lookup.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import com.bratelor.shopifymobileapp.db.contracts.CartContract

class CartContractInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?) : () -> CartContract {

    override fun invoke(): CartContract = callbacks.getKoinScope().get<CartContract>(CartContract::class, qualifier, parameters)
}
