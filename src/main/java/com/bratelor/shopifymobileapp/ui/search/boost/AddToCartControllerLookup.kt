/*
 * Supplies an add-to-cart controller on demand. Each invoke asks Koin for one and passes the
 * stored qualifier and parameters through unchanged. As a no-argument function object it fits
 * wherever a () -> AddToCartController? supplier is taken.
 */
package com.bratelor.shopifymobileapp.ui.search.boost

import android.content.ComponentCallbacks
import com.bratelor.shopifymobileapp.ui.commons.AddToCartController
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

class AddToCartControllerLookup(val componentCallbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) :
    Lambda<AddToCartController?>(0),
    Function0<AddToCartController?>{
    override fun invoke(): AddToCartController? {
        // Resolve the controller from the component's dependency scope
        val scope = this.componentCallbacks.getKoinScope()
        return scope.get(AddToCartController::class, this.qualifier, this.parameters)
    }
}
