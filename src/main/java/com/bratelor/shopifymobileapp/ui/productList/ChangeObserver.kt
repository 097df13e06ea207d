package com.bratelor.shopifymobileapp.ui.productList

import androidx.lifecycle.Observer

class ChangeObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is ChangeObserver<*> && function == other.function

    /**
     * Must match equals: observers wrapping the same function share one hash code.
     */
    override fun hashCode(): Int = function.hashCode()
}
