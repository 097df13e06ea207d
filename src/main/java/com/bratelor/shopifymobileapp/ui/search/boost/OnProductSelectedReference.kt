/*
 * Binds a receiver to the fragment's onProductSelected, so it can be passed as a (ProductModel) ->
 * Any? callback. Invoke casts the receiver to BoostSearchFragment, which throws if it is any other
 * type, and then forwards the product.
 */
package com.bratelor.shopifymobileapp.ui.search.boost

import com.bratelor.shopifymobileapp.repository.models.local.ProductModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnProductSelectedReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, BoostSearchFragment::class.java, "onProductSelected", "onProductSelected(Lcom/bratelor/shopifymobileapp/repository/models/local/ProductModel;)V", 0),
    Function1<ProductModel, Any?>{
    override fun invoke(product: ProductModel) {
        val receiver = (receiver as BoostSearchFragment)
        receiver.onProductSelected(product)
    }
}
