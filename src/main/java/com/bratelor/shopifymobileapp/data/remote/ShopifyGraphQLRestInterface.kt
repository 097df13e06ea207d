/*
 * Declares each Storefront GraphQL operation as a Retrofit suspend POST to the one GRAPHQL_PATH,
 * so the methods differ only in the data type Retrofit converts the reply into, wrapped first in
 * GraphQLResponseBody and then in Response. The caller builds the okhttp RequestBody holding the
 * query. Nothing here ties a query to its method, so a query sent through another operation's
 * method is parsed against the wrong type. Callers check both the HTTP status and the contents of
 * GraphQLResponseBody.
 */
package com.bratelor.shopifymobileapp.data.remote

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
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopPrimaryDomainData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyCollection
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyCollectionMain
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.StorePageResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.UpdateAddressData
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The store's Storefront GraphQL API. Every operation is a POST of `{"query": "..."}` to the same
 * path (relative to AppFeatures.urlShopifyStore); only the reply's data type differs.
 */
interface ShopifyGraphQLRestInterface {

    /**
     * Parses into ShopifyCollectionMain, while getSearchProducts parses ShopifyCollection, so a
     * product query must go through the method whose type matches the shape of its reply.
     */
    @POST(GRAPHQL_PATH)
    suspend fun getProducts(@Body body: RequestBody): Response<GraphQLResponseBody<ShopifyCollectionMain>>

    @POST(GRAPHQL_PATH)
    suspend fun getSearchProducts(@Body body: RequestBody): Response<GraphQLResponseBody<ShopifyCollection>>

    @POST(GRAPHQL_PATH)
    suspend fun getProductDetails(@Body body: RequestBody): Response<GraphQLResponseBody<ShopifyProductEdge>>

    @POST(GRAPHQL_PATH)
    suspend fun refreshCustomerAccessToken(@Body body: RequestBody): Response<GraphQLResponseBody<CustomerAccessTokenData>>

    /** Login, registration and the customer metafield query. */
    @POST(GRAPHQL_PATH)
    suspend fun userCall(@Body body: RequestBody): Response<GraphQLResponseBody<LoginData>>

    @POST(GRAPHQL_PATH)
    suspend fun forgotPassword(@Body body: RequestBody): Response<GraphQLResponseBody<ForgotPasswordData>>

    /**
     * Shares LoginData with userCall, so the login, registration and customer-details replies are
     * all read through the same model.
     */
    @POST(GRAPHQL_PATH)
    suspend fun getUserDetails(@Body body: RequestBody): Response<GraphQLResponseBody<LoginData>>

    @POST(GRAPHQL_PATH)
    suspend fun getOrderList(@Body body: RequestBody): Response<GraphQLResponseBody<OrdersData>>

    /**
     * Parses a single OrdersEdge, whereas getOrderList parses the OrdersData type.
     */
    @POST(GRAPHQL_PATH)
    suspend fun getOrderDetails(@Body body: RequestBody): Response<GraphQLResponseBody<OrdersEdge>>

    @POST(GRAPHQL_PATH)
    suspend fun createCartMutation(@Body body: RequestBody): Response<GraphQLResponseBody<CreateCartData>>

    @POST(GRAPHQL_PATH)
    suspend fun checkCheckoutComplete(@Body body: RequestBody): Response<GraphQLResponseBody<CheckCheckoutData>>

    @POST(GRAPHQL_PATH)
    suspend fun getAddressList(@Body body: RequestBody): Response<GraphQLResponseBody<AddressData>>

    @POST(GRAPHQL_PATH)
    suspend fun createAddress(@Body body: RequestBody): Response<GraphQLResponseBody<CreateAddressData>>

    /**
     * Parses DefaultAddressData, a type separate from the create and update replies, so each
     * address mutation has its own reply model.
     */
    @POST(GRAPHQL_PATH)
    suspend fun updateDefaultAddress(@Body body: RequestBody): Response<GraphQLResponseBody<DefaultAddressData>>

    @POST(GRAPHQL_PATH)
    suspend fun updateAddress(@Body body: RequestBody): Response<GraphQLResponseBody<UpdateAddressData>>

    /**
     * Parses into AddressData, the same type as getAddressList, so the deletion reply is read with
     * the list model.
     */
    @POST(GRAPHQL_PATH)
    suspend fun deleteAddress(@Body body: RequestBody): Response<GraphQLResponseBody<AddressData>>

    @POST(GRAPHQL_PATH)
    suspend fun getPageDetails(@Body body: RequestBody): Response<GraphQLResponseBody<StorePageResponse>>

    @POST(GRAPHQL_PATH)
    suspend fun getBlogList(@Body body: RequestBody): Response<GraphQLResponseBody<BlogListData>>

    /** checkoutCreate: the checkout's id and web page. */
    @POST(GRAPHQL_PATH)
    suspend fun generateCheckout(@Body body: RequestBody): Response<GraphQLResponseBody<CheckOutResponseData>>

    @POST(GRAPHQL_PATH)
    suspend fun getPrimaryShopDomain(@Body body: RequestBody): Response<GraphQLResponseBody<ShopPrimaryDomainData>>

    companion object {
        /** The Storefront endpoint of the store, under AppFeatures.urlShopifyStore (`<server>/shops/<handle>/`). */
        const val GRAPHQL_PATH = "api/graphql.json"
    }
}
