/*
 * Declares the Storefront GraphQL operations the app uses: collection and search product pages,
 * product details, customer login, registration and details, token refresh, password reset,
 * orders, addresses, blogs, pages, checkout and cart. Every method except getPrimaryShopDomain
 * takes the whole GraphQL request as an OkHttp RequestBody built by the caller. All but that
 * method and getPageDetails carry the reply in GraphQLResponseBody, whose data type matches the
 * operation. Results come in three shapes: a Flow of Resource values, a bare Retrofit Response,
 * or, for getPageDetails, the decoded StorePageResponse itself.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.BlogListData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckCheckoutData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckOutResponseData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateAddressData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateCartData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CustomerAccessTokenData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.DefaultAddressData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ForgotPasswordData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.LoginData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrdersData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrdersEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyCollection
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyCollectionMain
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.StorePageResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.UpdateAddressData
import com.bratelor.shopifymobileapp.repository.service.Resource

import retrofit2.Response

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

/**
 * Each method is a suspend function; the caller's coroutine receives the result.
 */
interface ShopifyGraphQLRepository {

    /**
     * The data is a collection with one page of products, so the paging state is read from
     * collection.products.pageInfo.
     */
    suspend fun getProducts(query: RequestBody): Flow<Resource<GraphQLResponseBody<ShopifyCollectionMain>>>

    /**
     * The data is a ShopifyCollection at the top level, the root of a products(query) search, not
     * wrapped in ShopifyCollectionMain as in getProducts.
     */
    suspend fun getSearchProducts(query: RequestBody): Flow<Resource<GraphQLResponseBody<ShopifyCollection>>>

    /**
     * Unlike the Flow methods, this one completes with a Response around the body, with no Resource
     * wrapper.
     */
    suspend fun getCollectionMetaField(query: RequestBody): Response<GraphQLResponseBody<ShopifyCollectionMain>>

    /**
     * This and the next method take the same query but return it in two shapes: a Flow of Resource
     * values for observers, or a Response for callers that await one result.
     */
    suspend fun getProductDetailsAsFlow(query: RequestBody): Flow<Resource<GraphQLResponseBody<ShopifyProductEdge>>>

    suspend fun getProductDetailsAsResponseBody(query: RequestBody): Response<GraphQLResponseBody<ShopifyProductEdge>>

    /**
     * Login, registration and user details all decode into LoginData; the caller reads customer,
     * customerCreate or user, depending on which operation its query ran.
     */
    suspend fun doLogin(query: RequestBody): Flow<Resource<GraphQLResponseBody<LoginData>>>

    suspend fun registerUser(query: RequestBody): Flow<Resource<GraphQLResponseBody<LoginData>>>

    suspend fun getUserDetails(query: RequestBody): Flow<Resource<GraphQLResponseBody<LoginData>>>

    suspend fun refreshCustomerAccessToken(query: RequestBody): Flow<Resource<GraphQLResponseBody<CustomerAccessTokenData>>>

    suspend fun forgotPassword(query: RequestBody): Flow<Resource<GraphQLResponseBody<ForgotPasswordData>>>

    /**
     * The data holds one page of orders with its pageInfo, so longer histories take further
     * queries.
     */
    suspend fun getOrderList(query: RequestBody): Flow<Resource<GraphQLResponseBody<OrdersData>>>

    /**
     * Details come back as a single OrdersEdge, the same type used for each entry of the order
     * list.
     */
    suspend fun getOrderDetails(query: RequestBody): Flow<Resource<GraphQLResponseBody<OrdersEdge>>>

    suspend fun getAddressList(query: RequestBody): Flow<Resource<GraphQLResponseBody<AddressData>>>

    suspend fun createAddress(query: RequestBody): Flow<Resource<GraphQLResponseBody<CreateAddressData>>>

    suspend fun updateAddress(query: RequestBody): Flow<Resource<GraphQLResponseBody<UpdateAddressData>>>

    /**
     * The reply type is AddressData, the same as for getAddressList, not a delete-specific type.
     */
    suspend fun deleteAddress(query: RequestBody): Flow<Resource<GraphQLResponseBody<AddressData>>>

    suspend fun updateDefaultAddress(query: RequestBody): Flow<Resource<GraphQLResponseBody<DefaultAddressData>>>

    suspend fun getBlogList(query: RequestBody): Flow<Resource<GraphQLResponseBody<BlogListData>>>

    /**
     * The only method with no query argument and no return value.
     */
    suspend fun getPrimaryShopDomain()


    suspend fun generateCheckout(query: RequestBody): Flow<Resource<GraphQLResponseBody<CheckOutResponseData>>>

    /**
     * Returns the decoded StorePageResponse itself, with no Response, Resource or
     * GraphQLResponseBody wrapper; its node is nullable.
     */
    suspend fun getPageDetails(query: RequestBody): StorePageResponse

    /**
     * Shares LoginData with the login and user-detail calls, but is returned as a Response rather
     * than a Flow.
     */
    suspend fun getCustomerMetaFields(query: RequestBody): Response<GraphQLResponseBody<LoginData>>

    suspend fun createCartMutation(query: RequestBody): Flow<Resource<GraphQLResponseBody<CreateCartData>>>

    suspend fun checkCheckoutComplete(query: RequestBody): Flow<Resource<GraphQLResponseBody<CheckCheckoutData>>>

}
