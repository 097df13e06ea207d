/*
 * Pairs a receiver with the fragment's onQuickAdd to form a (ProductModel) -> Any? callback. Each
 * invoke casts the receiver to BoostSearchFragment, which throws on any other type, and passes the
 * product on.
 */
package com.bratelor.shopifymobileapp.ui.search.boost

import com.bratelor.shopifymobileapp.repository.models.local.ProductModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnQuickAddReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, BoostSearchFragment::class.java, "onQuickAdd", "onQuickAdd(Lcom/bratelor/shopifymobileapp/repository/models/local/ProductModel;)V", 0),
    Function1<ProductModel, Any?>{
    override fun invoke(product: ProductModel) {
        val receiver = (receiver as BoostSearchFragment)
        receiver.onQuickAdd(product)
    }
}
