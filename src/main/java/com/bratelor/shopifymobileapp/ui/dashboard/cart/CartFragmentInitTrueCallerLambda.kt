/*
 * Singleton one-argument callback that prints whatever value it receives to standard output.
 */
package com.bratelor.shopifymobileapp.ui.dashboard.cart

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object CartFragmentInitTrueCallerLambda : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        print(value)
    }
}
