/*
 * Sends Shopify GraphQL requests built by callers as request bodies, and hands back the results in
 * three shapes. Most methods return a cold Flow that runs one call on Dispatchers.IO and emits the
 * single Resource that safeApiCall from BaseApiResponse makes of it. A few return the raw Retrofit
 * Response or an unwrapped model instead, so the caller checks the outcome and handles any errors
 * itself. Several calls go through package-level functions imported under aliases rather than
 * straight through apiService. getPrimaryShopDomain stores its result in BaseApplication instead
 * of returning it.
 */
package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.controller.BaseApplication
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
import com.bratelor.shopifymobileapp.data.remote.ShopifyGraphQLRestInterface
import com.bratelor.shopifymobileapp.repository.service.BaseApiResponse
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.repository.service.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import retrofit2.Response
import com.bratelor.shopifymobileapp.data.repository.checkCheckoutComplete as requestCheckCheckoutComplete
import com.bratelor.shopifymobileapp.data.repository.createAddress as requestCreateAddress
import com.bratelor.shopifymobileapp.data.repository.createCartMutation as requestCreateCartMutation
import com.bratelor.shopifymobileapp.data.repository.deleteAddress as requestDeleteAddress
import com.bratelor.shopifymobileapp.data.repository.doLogin as requestDoLogin
import com.bratelor.shopifymobileapp.data.repository.forgotPassword as requestForgotPassword
import com.bratelor.shopifymobileapp.data.repository.generateCheckout as requestGenerateCheckout
import com.bratelor.shopifymobileapp.data.repository.getAddressList as requestGetAddressList

/**
 * The service is internal rather than private, so code elsewhere in the module can reach it
 * through an instance of this class.
 */
class ShopifyGraphQLRepositoryImpl(internal val apiService: ShopifyGraphQLRestInterface) :
    BaseApiResponse(), ShopifyGraphQLRepository {

    /**
     * Building the flow sends nothing. The request runs only when the flow is collected, and again
     * on each collection. flowOn puts the block on the IO dispatcher while the collector keeps its
     * own context.
     */
    override suspend fun getProducts(body: RequestBody): Flow<Resource<GraphQLResponseBody<ShopifyCollectionMain>>> {
        return flow {
            emit(safeApiCall { apiService.getProducts(body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Calls the same getProducts endpoint but returns the raw Retrofit Response without
     * safeApiCall. Exceptions from the call reach the caller, who must check isSuccessful and
     * body() itself.
     */
    override suspend fun getCollectionMetaField(body: RequestBody): Response<GraphQLResponseBody<ShopifyCollectionMain>> =
        apiService.getProducts(body)

    override suspend fun getSearchProducts(body: RequestBody): Flow<Resource<GraphQLResponseBody<ShopifyCollection>>> {
        return flow {
            emit(safeApiCall { apiService.getSearchProducts(body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Wraps getProductDetails in a Resource, while getProductDetailsAsResponseBody below returns
     * the same call unwrapped.
     */
    override suspend fun getProductDetailsAsFlow(body: RequestBody): Flow<Resource<GraphQLResponseBody<ShopifyProductEdge>>> {
        return flow {
            emit(safeApiCall { apiService.getProductDetails(body) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getProductDetailsAsResponseBody(body: RequestBody): Response<GraphQLResponseBody<ShopifyProductEdge>> =
        apiService.getProductDetails(body)


    /**
     * Emits exactly one Resource per collection, like the other flow methods. Any retry has to
     * come from the collector collecting again.
     */
    override suspend fun refreshCustomerAccessToken(body: RequestBody): Flow<Resource<GraphQLResponseBody<CustomerAccessTokenData>>> {
        return flow {
            emit(safeApiCall { apiService.refreshCustomerAccessToken(body) })
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Calls the package-level doLogin through its alias. A plain doLogin(body) here would resolve
     * to this member function and call itself without end. The other aliased calls in this class
     * follow the same rule.
     */
    override suspend fun doLogin(body: RequestBody): Flow<Resource<GraphQLResponseBody<LoginData>>> {
        return flow {
            emit(safeApiCall { requestDoLogin(body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Uses apiService.userCall, the same call as getCustomerMetaFields. The GraphQL document in
     * the body decides what is actually done.
     */
    override suspend fun registerUser(body: RequestBody): Flow<Resource<GraphQLResponseBody<LoginData>>> {
        return flow {
            emit(safeApiCall { apiService.userCall(body) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun forgotPassword(body: RequestBody): Flow<Resource<GraphQLResponseBody<ForgotPasswordData>>> {
        return flow {
            emit(safeApiCall { requestForgotPassword(body) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getUserDetails(body: RequestBody): Flow<Resource<GraphQLResponseBody<LoginData>>> {
        return flow {
            emit(safeApiCall { apiService.getUserDetails(body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the raw userCall Response with no Resource wrapping and no exception handling.
     */
    override suspend fun getCustomerMetaFields(body: RequestBody): Response<GraphQLResponseBody<LoginData>> =
        apiService.userCall(body)


    /**
     * Emits the order list in one Resource. getOrderDetails below reuses the OrdersEdge type for a
     * single order.
     */
    override suspend fun getOrderList(body: RequestBody): Flow<Resource<GraphQLResponseBody<OrdersData>>> {
        return flow {
            emit(safeApiCall { apiService.getOrderList(body) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getOrderDetails(body: RequestBody): Flow<Resource<GraphQLResponseBody<OrdersEdge>>> {
        return flow {
            emit(safeApiCall { apiService.getOrderDetails(body) })
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Cart creation goes through the aliased package-level function, not apiService directly.
     */
    override suspend fun createCartMutation(body: RequestBody): Flow<Resource<GraphQLResponseBody<CreateCartData>>> {
        return flow {
            emit(safeApiCall { requestCreateCartMutation(body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Each collection asks again whether the checkout is complete, so repeated checks mean
     * collecting repeatedly.
     */
    override suspend fun checkCheckoutComplete(body: RequestBody): Flow<Resource<GraphQLResponseBody<CheckCheckoutData>>> {
        return flow {
            emit(safeApiCall { requestCheckCheckoutComplete(body) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getAddressList(body: RequestBody): Flow<Resource<GraphQLResponseBody<AddressData>>> {
        return flow {
            emit(safeApiCall { requestGetAddressList(body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Address creation goes through an aliased package-level function, while updating and setting
     * the default address below call apiService directly.
     */
    override suspend fun createAddress(body: RequestBody): Flow<Resource<GraphQLResponseBody<CreateAddressData>>> {
        return flow {
            emit(safeApiCall { requestCreateAddress(body) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun updateDefaultAddress(body: RequestBody): Flow<Resource<GraphQLResponseBody<DefaultAddressData>>> {
        return flow {
            emit(safeApiCall { apiService.updateDefaultAddress(body) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun updateAddress(body: RequestBody): Flow<Resource<GraphQLResponseBody<UpdateAddressData>>> {
        return flow {
            emit(safeApiCall { apiService.updateAddress(body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the same AddressData type as getAddressList, through its own aliased function.
     */
    override suspend fun deleteAddress(body: RequestBody): Flow<Resource<GraphQLResponseBody<AddressData>>> {
        return flow {
            emit(safeApiCall { requestDeleteAddress(body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Yields a response without a node both for an unsuccessful response, where Retrofit's
     * `body()` is null, and for a response without `data`. Exceptions are not caught here.
     */
    override suspend fun getPageDetails(body: RequestBody): StorePageResponse =
        apiService.getPageDetails(body).body()?.data ?: StorePageResponse()

    /**
     * Blog list follows the single-emission flow pattern on the IO dispatcher.
     */
    override suspend fun getBlogList(body: RequestBody): Flow<Resource<GraphQLResponseBody<BlogListData>>> {
        return flow {
            emit(safeApiCall { apiService.getBlogList(body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Checkout generation uses the aliased package-level function, so its request logic lives
     * outside this class.
     */
    override suspend fun generateCheckout(body: RequestBody): Flow<Resource<GraphQLResponseBody<CheckOutResponseData>>> {
        return flow {
            emit(safeApiCall { requestGenerateCheckout(body) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns nothing. Its only effect is storing the shop's primary domain URL, and every failure
     * path leaves the stored value unchanged.
     */
    override suspend fun getPrimaryShopDomain() {
        // Wraps the text of the shopPrimaryDomain query into a request body with
        // GraphQlBodyFactory.
        val msg = GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.shopPrimaryDomain().query.toString())

        // Failures of the request itself are ignored
        runCatching {
            apiService.getPrimaryShopDomain(msg)
        }.onSuccess {
            // Responses that are not successful are skipped. On a successful response, a null
            // body, data, shop, primaryDomain or url makes `?: return` leave the function before
            // the setter is called, so null is never stored.
            if (it.isSuccessful) {
                //Save the Shops primary domain url in BaseApplication
                BaseApplication.setStorePrimaryDomain(it.body()?.data?.shop?.primaryDomain?.url ?: return)
            }
        }
    }
}
