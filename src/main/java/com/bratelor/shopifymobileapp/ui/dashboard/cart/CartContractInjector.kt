package com.bratelor.shopifymobileapp.ui.dashboard.cart

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import kotlin.jvm.internal.Reflection

/**
 * Lazily resolves CartContract from the given ComponentCallbacks.
 */
internal class CartContractInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: je.a_2?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        // Returns Any?, so a type mismatch surfaces only where the caller casts the result to
        // CartContract.
        return sd.a_2.a(callbacks).a(parameters, Reflection.getOrCreateKotlinClass(CartContract::class.java), qualifier)
    }
}
