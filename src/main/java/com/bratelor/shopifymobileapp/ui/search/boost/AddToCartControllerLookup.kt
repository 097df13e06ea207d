package com.bratelor.shopifymobileapp.ui.search.boost

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import je.a_2
import kotlin.jvm.internal.Lambda

/**
 * Resolves an AddToCartController afresh on every invoke, passing qualifier and parameters through
 * unchanged. The result may be null.
 */
class AddToCartControllerLookup(val componentCallbacks: ComponentCallbacks, val qualifier: a_2?, val parameters: Function0<*>?) :
    Lambda<AddToCartController?>(0),
    Function0<AddToCartController?>{
    override fun invoke(): AddToCartController? {
        // Resolve the controller from the component's dependency scope
        val scope = sd.a_2.a(this.componentCallbacks)
        return scope.a(this.parameters, AddToCartController::class, this.qualifier)
    }
}
