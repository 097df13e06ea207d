package com.bratelor.shopifymobileapp.ui.customSections.sections

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Exposes the wrapped function so that equals and hashCode treat two wrappers around the same
     * function as the same observer.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    // Equal to another observer adapter wrapping the same function
    override fun equals(other: Any?) =
        other is Observer<*> && (other as? FunctionAdapter)?.getFunctionDelegate() == getFunctionDelegate()

    // Hash of the wrapped function
    override fun hashCode() = getFunctionDelegate().hashCode()
}
