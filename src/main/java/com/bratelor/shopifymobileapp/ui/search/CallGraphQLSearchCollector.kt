/*
 * Terminal collector for GraphQL search results that routes each resource to the view model:
 * successes go to the search response, any other status to the error response as an exception
 * carrying the resource message.
 */
package com.bratelor.shopifymobileapp.ui.search

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyCollection
import com.bratelor.shopifymobileapp.repository.service.Resource
import com.bratelor.shopifymobileapp.repository.service.Status
import kotlinx.coroutines.flow.FlowCollector

internal class CallGraphQLSearchCollector(
    private val viewModel: SearchViewModel
) : FlowCollector<Resource<GraphQLResponseBody<ShopifyCollection>>> {
    override suspend fun emit(value: Resource<GraphQLResponseBody<ShopifyCollection>>) {
        if (value.status == Status.Success) {
            // Null data, body or products posts null rather than skipping the update.
            value.data?.data?.products?.let { products ->
                viewModel._searchProductResponse.postValue(
                    products
                )
            } ?: viewModel._searchProductResponse.postValue(null)
        } else {
            viewModel._errorResponse.postValue(Exception(value.message))
        }
    }
}
