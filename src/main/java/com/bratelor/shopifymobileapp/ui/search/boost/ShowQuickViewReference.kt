/*
 * Binds a receiver to the fragment's showQuickViewDialog, so it can be passed as a
 * (ShopifyProductEdge?) -> Any? callback. Invoking it casts the receiver to BoostSearchFragment,
 * which throws for any other object, and forwards the edge, which may be null.
 */
package com.bratelor.shopifymobileapp.ui.search.boost

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowQuickViewReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, BoostSearchFragment::class.java, "showQuickViewDialog", "showQuickViewDialog(Lcom/bratelor/shopifymobileapp/data/models/shopifyGraphQL/ShopifyProductEdge;)V", 0),
    Function1<ShopifyProductEdge?, Any?> {
    override fun invoke(edge: ShopifyProductEdge?) {
        val receiver = (receiver as BoostSearchFragment)
        receiver.showQuickViewDialog(edge)
    }
}
