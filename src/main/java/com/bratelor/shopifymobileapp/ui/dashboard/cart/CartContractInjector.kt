/*
 * Resolves a CartContract through Koin each time it is invoked, using the Koin scope of the
 * supplied ComponentCallbacks with the stored qualifier and parameters, so it can serve as a
 * no-argument initializer for lazy injection.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves CartContract from the given ComponentCallbacks.
 */
internal class CartContractInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? {
        // The result is typed Any?, so callers must cast it to CartContract.
        return callbacks.getKoinScope().get(Reflection.getOrCreateKotlinClass(CartContract::class.java), qualifier, parameters)
    }
}
