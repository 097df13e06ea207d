/*
 * Wraps a plain function as a LiveData observer whose identity follows the wrapped function.
 */
package com.bratelor.shopifymobileapp.ui.dashboard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a function to a LiveData [Observer]. */
internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any observer that is also a FunctionAdapter with an equal delegate counts as equal, so
     * separate wrappers of one function act as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*>  || other !is FunctionAdapter) false
        else functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
