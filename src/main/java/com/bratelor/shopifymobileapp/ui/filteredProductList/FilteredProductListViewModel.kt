/*
 * Fetches a filtered product list from the admin repository on a background coroutine and reports
 * the outcome through two LiveData streams: a product list on success, or a Throwable otherwise.
 * Each call to getFilteredProducts may post several values, one for each result the repository
 * flow emits.
 */
package com.bratelor.shopifymobileapp.ui.filteredProductList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.FilteredProductModel
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.FilteredProducts
import com.bratelor.shopifymobileapp.data.repository.ShopifyAdminRepository
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilteredProductListViewModel(
    private val shopifyAdminRepository: ShopifyAdminRepository
) :
    BaseViewModel() {

    private val _productsResponse = MutableLiveData<ArrayList<FilteredProductModel>>()
    val productsResponse: LiveData<ArrayList<FilteredProductModel>> = _productsResponse

    private val _errorResponse = MutableLiveData<Throwable>()
    val errorResponse: LiveData<Throwable> = _errorResponse

    private val viewModel = this

    fun getFilteredProducts(handle: String?, filteredKeys: String?, queries: HashMap<String, String>) {
        // Adding Dispatchers.IO moves the collection off the main thread but keeps the scope's
        // job, so clearing the ViewModel cancels it; being off the main thread is why results go
        // out with postValue.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            shopifyAdminRepository.getFilteredProducts(handle, filteredKeys, queries).collect { result ->
                if (result.status == Status.Success) {
                    val products = (result.data as FilteredProducts).products
                    // An empty list still counts as success; only a null list is turned into an
                    // error.
                    if (products != null) {
                        _productsResponse.postValue(products)
                    } else {
                        _errorResponse.postValue(Exception("No products"))
                    }
                } else {
                    result.errorResponse?.let { errorResponse ->
                        val errors: Map<String, Any?> = mutableMapOf(Pair("handle", handle), Pair("filteredKeys", filteredKeys), Pair("Queries",gson.toJson(queries)))
                        apiErrorLogger.saveErrorLog("getFilteredProducts", errors, errorResponse)
                    }
                    // Posted on every failure, whether or not a log entry was written.
                    _errorResponse.postValue( Exception(result.message))
                }
            }
        }
    }

}
