/*
 * Binds CustomSectionsFragment.showErrorSnack to a receiver as a one-argument function value that
 * takes a non-null message.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import kotlin.jvm.internal.FunctionReferenceImpl

class ShowErrorSnackReference(receiver: Any?) : FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ receiver,
        /* owner = */ CustomSectionsFragment::class.java,
        /* name = */ "showErrorSnack",
        /* signature = */ "showErrorSnack(Ljava/lang/String;)V",
        /* flags = */ 0
    ), (String) -> Any? {

    /**
     * A receiver that is not a CustomSectionsFragment makes this cast throw a ClassCastException.
     */
    override fun invoke(message: String) {
        (receiver as CustomSectionsFragment).showErrorSnack(message)
    }
}
