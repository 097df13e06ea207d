/*
 * Binds CustomSectionsFragment.onQuickAdd to a receiver as a one-argument function value that
 * takes a product id.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import kotlin.jvm.internal.FunctionReferenceImpl

class QuickAddFromSection3Reference(receiver: Any?) : FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ receiver,
        /* owner = */ CustomSectionsFragment::class.java,
        /* name = */ "onQuickAdd",
        /* signature = */ "onQuickAdd(Ljava/lang/String;)V",
        /* flags = */ 0
    ), (String?) -> Any? {

    /**
     * A null productId reaches onQuickAdd unchanged, and a receiver that is not a
     * CustomSectionsFragment fails the cast.
     */
    override fun invoke(productId: String?) {
        (receiver as CustomSectionsFragment).onQuickAdd(productId)
    }
}
