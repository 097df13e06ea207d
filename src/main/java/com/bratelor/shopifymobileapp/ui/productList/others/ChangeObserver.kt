package com.bratelor.shopifymobileapp.ui.productList.others

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChangeObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    // If both functions are the same type but from a different instance,
    // Kotlin wouldn't be able to compare function1.invoke == function2.invoke
    // so here cast the obj into FunctionAdapter instead to get the right comparison
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped function, so a new wrapper around the same function matches
        // one already registered.
        return other is Observer<*> && other is FunctionAdapter &&getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes the same delegate that equals compares, keeping both consistent.
        return getFunctionDelegate().hashCode()
    }
}
