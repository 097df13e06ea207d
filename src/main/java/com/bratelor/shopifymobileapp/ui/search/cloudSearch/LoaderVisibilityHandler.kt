/*
 * Forwards each loading-state flag to the fragment's handleLoader as a callback.
 */
package com.bratelor.shopifymobileapp.ui.search.cloudSearch

internal class LoaderVisibilityHandler(private val fragment: CloudSearchFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) = fragment.handleLoader(isLoading)
}
