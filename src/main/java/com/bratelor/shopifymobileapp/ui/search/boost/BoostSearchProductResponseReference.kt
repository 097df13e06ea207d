/*
 * Binds a receiver to the fragment's handleBoostSearchProductResponse, so the pair can be passed
 * as a (BoostSearchData?) -> Any? callback. Invoking it casts the stored receiver to
 * BoostSearchFragment, which throws if another object was bound, and forwards the data, which may
 * be null.
 */
package com.bratelor.shopifymobileapp.ui.search.boost

import com.bratelor.shopifymobileapp.data.models.search.boost.BoostSearchData
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BoostSearchProductResponseReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, BoostSearchFragment::class.java, "handleBoostSearchProductResponse", "handleBoostSearchProductResponse(Lcom/bratelor/shopifymobileapp/data/models/search/boost/BoostSearchData;)V", 0),
    Function1<BoostSearchData?, Any?>{
    override fun invoke(data: BoostSearchData?) {
        val receiver = (receiver as BoostSearchFragment)
        receiver.handleBoostSearchProductResponse(data)
    }
}
