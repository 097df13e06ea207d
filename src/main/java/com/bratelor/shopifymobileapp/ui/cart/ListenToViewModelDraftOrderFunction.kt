/*
 * Function object that passes each nullable DraftOrderResponse unchanged to the activity's
 * handleDraftOrderResponse for all further handling.
 */
package com.bratelor.shopifymobileapp.ui.cart

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderResponse

internal class ListenToViewModelDraftOrderFunction(
    private val activity: ShoppingCartActivity
) : (DraftOrderResponse?) -> Unit {

    override fun invoke(draftOrderResponse: DraftOrderResponse?) {
        activity.handleDraftOrderResponse(draftOrderResponse)
    }
}
