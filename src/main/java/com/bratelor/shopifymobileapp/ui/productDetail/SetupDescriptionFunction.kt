/*
 * A zero-argument function object bound to a ProductDetailActivity; invoking it calls that
 * activity's setupDescription method and nothing else.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import kotlin.jvm.internal.FunctionReference

internal class SetupDescriptionFunction(activity: ProductDetailActivity) :
    FunctionReference(
        0,
        activity,
        ProductDetailActivity::class.java,
        "setupDescription",
        "setupDescription()V",
        0
    ),
    Function0<Any?> {
    override fun invoke() {
        (this.receiver as ProductDetailActivity).setupDescription()
    }
}
