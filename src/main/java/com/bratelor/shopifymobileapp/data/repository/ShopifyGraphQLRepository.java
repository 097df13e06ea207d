package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.BlogListData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckCheckoutData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CheckOutResponseData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateAddressData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateCartData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CustomerAccessTokenData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.DefaultAddressData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ForgotPasswordData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.LoginData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrdersData;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.OrdersEdge;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyCollection;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyCollectionMain;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.StorePageResponse;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.UpdateAddressData;
import com.bratelor.shopifymobileapp.repository.service.Resource;

import ne.i0_2;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import yc.f0_2;

/**
 * Each method is a Kotlin suspend function as seen from Java. The trailing Continuation receives
 * the result, and the Object return is either that result or the coroutine-suspended marker.
 */
public interface ShopifyGraphQLRepository {

    /**
     * Callers get a Flow of Resource values rather than one response, so loading and error states
     * arrive through the same stream.
     */
    Object getProducts(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<ShopifyCollectionMain>>>> $completion);

    Object getSearchProducts(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<ShopifyCollection>>>> $completion);

    /**
     * Unlike the Flow methods, this one completes with an i0_2 around the body, with no Resource
     * wrapper.
     */
    Object getCollectionMetaField(f0_2 query, Continuation<? super i0_2<GraphQLResponseBody<ShopifyCollectionMain>>> $completion);

    /**
     * This and the next method take the same query but return it in two shapes: a Flow of Resource
     * values for observers, or an i0_2 for callers that await one result.
     */
    Object getProductDetailsAsFlow(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<ShopifyProductEdge>>>> $completion);

    Object getProductDetailsAsResponseBody(f0_2 query, Continuation<? super i0_2<GraphQLResponseBody<ShopifyProductEdge>>> $completion);

    Object doLogin(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<LoginData>>>> $completion);

    Object registerUser(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<LoginData>>>> $completion);

    Object getUserDetails(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<LoginData>>>> $completion);

    Object refreshCustomerAccessToken(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<CustomerAccessTokenData>>>> $completion);

    Object forgotPassword(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<ForgotPasswordData>>>> $completion);

    Object getOrderList(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<OrdersData>>>> $completion);

    Object getOrderDetails(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<OrdersEdge>>>> $completion);

    Object getAddressList(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<AddressData>>>> $completion);

    Object createAddress(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<CreateAddressData>>>> $completion);

    Object updateAddress(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<UpdateAddressData>>>> $completion);

    /**
     * Deleting completes with AddressData, the same type getAddressList uses.
     */
    Object deleteAddress(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<AddressData>>>> $completion);

    Object updateDefaultAddress(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<DefaultAddressData>>>> $completion);

    Object getBlogList(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<BlogListData>>>> $completion);

    /**
     * Takes no query and completes with Unit, so nothing from the call reaches the caller through
     * the return value.
     */
    Object getPrimaryShopDomain(Continuation<? super Unit> $completion);


    Object generateCheckout(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<CheckOutResponseData>>>> $completion);

    /**
     * Completes with StorePageResponse itself, not wrapped in GraphQLResponseBody or Resource.
     */
    Object getPageDetails(f0_2 query, Continuation<? super StorePageResponse> $completion);

    /**
     * Shares LoginData with the login and user-detail calls, but is returned as an i0_2 rather
     * than a Flow.
     */
    Object getCustomerMetaFields(f0_2 query, Continuation<? super i0_2<GraphQLResponseBody<LoginData>>> $completion);

    Object createCartMutation(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<CreateCartData>>>> $completion);

    Object checkCheckoutComplete(f0_2 query, Continuation<? super Flow<Resource<GraphQLResponseBody<CheckCheckoutData>>>> $completion);

}
