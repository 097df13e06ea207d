/*
 * Adapts a one-argument Kotlin function into a LiveData Observer and passes each emitted value to
 * it. Equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.bratelor.shopifymobileapp.ui.account

internal class AccountFragmentObserver(private val function: Function1<*, kotlin.Unit>) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function
    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
        // instances of this class.
        return other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        // The star-projected function cannot be called directly, so it is cast to accept Any?; the
        // value's type is not checked here.
        @Suppress("UNCHECKED_CAST")
        (function as Function1<Any?, *>)(value)
    }
}
