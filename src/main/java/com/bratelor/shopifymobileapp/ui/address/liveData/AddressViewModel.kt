/*
 * Runs the customer address actions (list, create, update, delete, set default) and access-token
 * renewal through the repository, and exposes each result as read-only LiveData. Each action
 * starts a coroutine on the IO dispatcher, collects the repository flow, and posts every emission
 * to the matching LiveData. A successful response that carries GraphQL errors, or a list with no
 * customer, is posted to renewTokenCall instead, as a signal to call refreshCustomerAccessToken.
 * Failed statuses go to errorResponse wrapped in an Exception, except for token renewal, which
 * reports failure as null.
 */
package com.bratelor.shopifymobileapp.ui.address.liveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CreateAddressData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.CustomerAccessTokenData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.DefaultAddressData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.UpdateAddressData
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.RequestBody

class AddressViewModel(
    private val shopifyGraphQLRepository: ShopifyGraphQLRepository,
    private val locationLiveData: LocationLiveData,
) : BaseViewModel() {
    private val _addressListResponse:MutableLiveData<AddressData?> = MutableLiveData<AddressData?>()
    private val _deleteAddressResponse:MutableLiveData<AddressData?> = MutableLiveData<AddressData?>()
    private val _updateAddressResponse: MutableLiveData<UpdateAddressData?> = MutableLiveData<UpdateAddressData?>()
    private val _createAddressResponse: MutableLiveData<CreateAddressData?> = MutableLiveData<CreateAddressData?>()
    private val _defaultAddressResponse: MutableLiveData<DefaultAddressData?> = MutableLiveData<DefaultAddressData?>()
    private val _accessTokenResponse: MutableLiveData<CustomerAccessTokenData?> = MutableLiveData<CustomerAccessTokenData?>()
     /**
      * Public and mutable, so code outside the class can post to it too; renewTokenCall is a
      * read-only view of the same object, and the only value posted here is the "Renew Token"
      * signal.
      */
     val mRenewTokenCall = MutableLiveData<String?>()
    private val _errorResponse: MutableLiveData<Throwable?> = MutableLiveData<Throwable?>()


    val errorResponse: LiveData<Throwable?>
        get()  = _errorResponse


    val renewTokenCall: LiveData<String?>
        get()  = mRenewTokenCall
    val accessTokenResponse: LiveData<CustomerAccessTokenData?>
        get() = _accessTokenResponse

    val addressListResponse: LiveData<AddressData?>
        get() = _addressListResponse

    val createAddressResponse: LiveData<CreateAddressData?>
        get() = _createAddressResponse

    val updateAddressResponse: LiveData<UpdateAddressData?>
        get() = _updateAddressResponse

    val defaultAddressResponse: LiveData<DefaultAddressData?>
        get() = _defaultAddressResponse

    val deleteAddressResponse: LiveData<AddressData?>
        get() = _deleteAddressResponse



    fun fetchLocationLiveData(): LocationLiveData {
        return locationLiveData
    }

    /**
     * Builds a key for each non-blank field by repeating the list index, joined by hyphens, once
     * per field position: for index 2 the first name is "2", the last name is "2-2" and the city
     * is "2-2-2-2-2-2-2". Indexes contain no hyphen, so keys from different edges or fields never
     * collide. Null or blank fields get no entry, and a null list gives an empty map.
     */
    fun getLanguageMap(addressList: ArrayList<AddressEdge>?): HashMap<String, String?> =
        HashMap<String, String?>().also {
            addressList?.forEachIndexed { index, edge ->
                if (!edge.node?.firstName.isNullOrBlank())
                    it["$index"] = edge.node?.firstName

                if (!edge.node?.lastName.isNullOrBlank())
                    it["$index-$index"] = edge.node?.lastName

                if (!edge.node?.province.isNullOrBlank())
                    it["$index-$index-$index"] = edge.node?.province

                if (!edge.node?.country.isNullOrBlank())
                    it["$index-$index-$index-$index"] = edge.node?.country

                if (!edge.node?.address1.isNullOrBlank())
                    it["$index-$index-$index-$index-$index"] = edge.node?.address1

                if (!edge.node?.address2.isNullOrBlank())
                    it["$index-$index-$index-$index-$index-$index"] = edge.node?.address2

                if (!edge.node?.city.isNullOrBlank())
                    it["$index-$index-$index-$index-$index-$index-$index"] = edge.node?.city
            }
        }

    fun createAddress(query: RequestBody) {
        // Adding Dispatchers.IO moves the collection off the main thread, which is why every
        // result uses postValue rather than setValue; the job is tied to viewModelScope and is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            shopifyGraphQLRepository.createAddress(query).collect {
                if (it.status == Status.Success) {
                    // A success status with a non-empty errors list is treated as a token problem:
                    // the renewal signal is posted and the create result is not.
                    if (!it.data?.errors.isNullOrEmpty()) {
                        mRenewTokenCall.postValue("Renew Token")
                    } else
                        _createAddressResponse.postValue(it.data?.data)
                } else {
                    // The message may be null, giving an Exception with no message.
                    _errorResponse.postValue(Exception(it.message))
                }

            }
        }
    }

    fun deleteAddress(query: RequestBody) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            shopifyGraphQLRepository.deleteAddress(query).collect {
                if (it.status == Status.Success) {
                    // Any success status posts the data as is, which may be null, without looking
                    // at the errors list.
                    _deleteAddressResponse.postValue(it.data?.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }

            }
        }
    }

    fun getAddressList(query: RequestBody) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            shopifyGraphQLRepository.getAddressList(query).collect {
                if (it.status == Status.Success) {
                    // A successful response with no customer object is read as an invalid token,
                    // so the renewal signal is posted instead of the list.
                    if (it.data?.data?.customer == null) {
                        mRenewTokenCall.postValue("Renew Token")
                    } else {
                        _addressListResponse.postValue(it.data?.data)
                    }

                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    fun refreshCustomerAccessToken(query: RequestBody) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            shopifyGraphQLRepository.refreshCustomerAccessToken(query).collect {
                if (it.status == Status.Success) {
                    val tokenData = it.data?.data
                    // tokenData is posted only when the userErrors list exists and is empty and a
                    // customerAccessToken is present. Every other path, including a failed status,
                    // posts null, so observers must treat null as a failed renewal.
                    tokenData?.customerAccessTokenRenew?.userErrors?.let { userErrors ->
                        if (userErrors.isNotEmpty()) {
                            _accessTokenResponse.postValue(null)
                        } else {
                            tokenData.customerAccessTokenRenew?.customerAccessToken?.let {
                                _accessTokenResponse.postValue(tokenData)
                            } ?: run {
                                _accessTokenResponse.postValue(null)
                            }
                        }
                    } ?: run {
                        _accessTokenResponse.postValue(null)
                    }
                } else {
                    _accessTokenResponse.postValue(null)
                }
            }
        }
    }

    fun updateAddress(query: RequestBody) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            shopifyGraphQLRepository.updateAddress(query).collect {
                if (it.status == Status.Success) {
                    // Same rule as createAddress: a non-empty errors list triggers the renewal
                    // signal and the update result is dropped.
                    if (!it.data?.errors.isNullOrEmpty()) {
                        mRenewTokenCall.postValue("Renew Token")
                    } else
                        _updateAddressResponse.postValue(it.data?.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }

            }
        }
    }

    fun updateDefaultAddress(query: RequestBody) {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            shopifyGraphQLRepository.updateDefaultAddress(query).collect {
                if (it.status == Status.Success) {
                    // Like deleteAddress, a success status posts the data without checking for
                    // GraphQL errors.
                    _defaultAddressResponse.postValue(it.data?.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }

            }
        }
    }



}
