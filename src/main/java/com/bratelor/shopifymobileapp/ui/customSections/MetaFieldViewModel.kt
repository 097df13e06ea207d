/*
 * Fetches metafields through the GraphQL repository and hands the typed payload to a callback.
 * Each method launches in viewModelScope on the IO dispatcher, takes the response body, casts its
 * data, then switches to Main before calling onResult. Callers therefore get results on the main
 * thread, and the work stops when the view model's scope is cancelled.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.LoginData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyCollectionMain
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class MetaFieldViewModel(
    private val shopifyGraphQLRepository: ShopifyGraphQLRepository
) : BaseViewModel() {

    /**
     * onResult gets null when the body is null. If data is of some other type, the cast throws
     * instead of calling back.
     */
    fun getCollectionMetaField(
        request: RequestBody, onResult: Function1<ShopifyCollectionMain?, Unit>,
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val data = shopifyGraphQLRepository.getCollectionMetaField(request)
            var s = data.body()

            // The star-projected type lets data be cast to whichever model this query returns.
            var d: GraphQLResponseBody<*>? = null
            if (s != null) {
                d = s
            }
            var fav: ShopifyCollectionMain? = null
            if (d != null)
                fav = d.data as ShopifyCollectionMain?
            else {
                fav = null
            }
            // onResult runs on the main thread. It is skipped if the scope is cancelled before
            // this switch.
            withContext(Dispatchers.Main) {
                onResult.invoke(fav)
            }
        }
    }

    /**
     * Same flow as getCollectionMetaField, but data is read as LoginData.
     */
    fun getCustomerMetaFields(
        request: RequestBody,
        onResult: Function1<LoginData?, Unit>
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val data = shopifyGraphQLRepository.getCustomerMetaFields(request)
            var s = data.body()

            var d: GraphQLResponseBody<*>? = null
            if (s != null) {
                d = s
            }
            var fav: LoginData? = null
            // fav stays null for a null body or null data.
            if (d != null)
                fav = d.data as LoginData?
            else {
                fav = null
            }
            withContext(Dispatchers.Main) {
                onResult.invoke(fav)
            }
        }
    }
}
