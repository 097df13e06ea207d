/*
 * Function object that relays each loading flag to the activity's handleLoader.
 */
package com.bratelor.shopifymobileapp.ui.cart

internal class ListenToViewModelLoaderFunction(
    private val activity: ShoppingCartActivity
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        activity.handleLoader(isLoading)
    }
}
