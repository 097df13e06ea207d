/*
 * Wraps AdvancedWishListRepository. Each call that goes through post() returns the Job collecting
 * the repository's Flow of Action in viewModelScope, while loaderLiveData is switched on and off
 * and the answer or failure is routed. Lists and product status arrive as raw bodies and pass
 * through parseData first. The short overloads near the end build request bodies from the
 * preferences (login state, customer id, guest UUID) and BaseApplication.DEV_URL, so screens need
 * only product ids. removeMovedProduct alone posts to no LiveData.
 */
package com.bratelor.shopifymobileapp.ui.wishlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.getWishListGuestUUID
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.setWishListGuestUUID
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.ApiResponseErrorData
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishList
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AddProductToWishListGuest
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProductModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProductStatus
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProducts
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse
import com.bratelor.shopifymobileapp.data.models.advancedWishList.CreateAWishList
import com.bratelor.shopifymobileapp.data.models.advancedWishList.DeleteAWishList
import com.bratelor.shopifymobileapp.data.models.advancedWishList.SubscribeToWishList
import com.bratelor.shopifymobileapp.data.repository.AdvancedWishListRepository
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.onError
import com.bratelor.shopifymobileapp.repository.service.onLoading
import com.bratelor.shopifymobileapp.repository.service.onSuccess
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.util.UUID

/**
 * The wishlist add-on for every screen: a customer's named lists and their products, the guest
 * list kept under a UUID in the preferences, and the heart state of products. Each call posts its
 * answer to its own LiveData; failures go to errorResponse.
 */
class WishListViewModel(
    private val advancedWishListRepository: AdvancedWishListRepository,
    private val cartDatabase: CartContract
) : BaseViewModel() {

    /**
     * One flag serves all calls: when two run at once, whichever finishes first sets it to false
     * while the other is still running.
     */
    private val _loaderLiveData = MutableLiveData<Boolean>()
    val loaderLiveData: LiveData<Boolean> = _loaderLiveData

    /**
     * Shared by every call, so each observer also sees failures of calls it did not make.
     */
    private val _errorResponse = MutableLiveData<ApiResponseErrorData>()
    val errorResponse: LiveData<ApiResponseErrorData> = _errorResponse

    /** A page of the products of one list (customer) or of the guest list. */
    private val _wishListProductsResponse = MutableLiveData<AdvancedWishListProducts?>()
    val wishListProductsResponse: LiveData<AdvancedWishListProducts?> = _wishListProductsResponse

    /** The whole guest list, for the hearts of a product grid. */
    private val _allWishListProductsGuestResponse = MutableLiveData<AdvancedWishListProducts?>()
    val allWishListProductsGuestResponse: LiveData<AdvancedWishListProducts?> =
        _allWishListProductsGuestResponse

    /**
     * Filled from the "data" array of the raw body by parseData.
     */
    private val _wishListsResponse = MutableLiveData<ArrayList<AdvancedWishListModel>?>()
    val wishListsResponse: LiveData<ArrayList<AdvancedWishListModel>?> = _wishListsResponse

    /**
     * Customer and guest status answers share this LiveData.
     */
    private val _wishListProductsStatusResponse =
        MutableLiveData<ArrayList<AdvancedWishListProductModel>?>()
    val wishListProductsStatusResponse: LiveData<ArrayList<AdvancedWishListProductModel>?> =
        _wishListProductsStatusResponse

    private val _addToWishListResponse = MutableLiveData<AdvancedWishListResponse?>()
    val addToWishListResponse: LiveData<AdvancedWishListResponse?> = _addToWishListResponse

    /**
     * Customer and guest removes share it; removeMovedProduct posts nothing here.
     */
    private val _deleteFromWishListResponse = MutableLiveData<AdvancedWishListResponse?>()
    val deleteFromWishListResponse: LiveData<AdvancedWishListResponse?> = _deleteFromWishListResponse

    private val _createWishListResponse = MutableLiveData<AdvancedWishListResponse?>()
    val createWishListResponse: LiveData<AdvancedWishListResponse?> = _createWishListResponse

    private val _deleteWishListResponse = MutableLiveData<AdvancedWishListResponse?>()
    val deleteWishListResponse: LiveData<AdvancedWishListResponse?> = _deleteWishListResponse

    /** Subscribing and unsubscribing both answer here. */
    private val _subscribeWishListResponse = MutableLiveData<AdvancedWishListResponse?>()
    val subscribeWishListResponse: LiveData<AdvancedWishListResponse?> = _subscribeWishListResponse

    /** The guest list's UUID; the first call of a guest makes one and keeps it. */
    fun guestUUID(): String = preferences.getWishListGuestUUID() ?: UUID.randomUUID().toString().also {
        // Stored at once, so later calls return this same id instead of a new one.
        preferences.setWishListGuestUUID(it)
    }

    /** True when the cart holds the variant (a moved product has then reached the cart). */
    fun isInCart(variantId: String?): Boolean = cartDatabase.isDataExists(variantId)

    /**
     * Pages are numbered from 1, as WishListProductsScreen requests them.
     */
    fun getProductsOfWishList(customerId: String, wishListId: String, shop: String, page: Int) =
        advancedWishListRepository.getProductsOfWishList(customerId, wishListId, shop, page)
            .post(_wishListProductsResponse)

    fun getProductsOfGuestWishList(uuid: String, shop: String, page: Int) =
        advancedWishListRepository.getProductsOfGuestWishList(uuid, shop, page)
            .post(_wishListProductsResponse)

    /**
     * The answer goes to its own LiveData, so grids reading hearts do not disturb a screen that
     * observes pages.
     */
    fun getAllWishListProductsGuest(uuid: String?, shop: String?) =
        advancedWishListRepository.getAllWishListProductsGuest(uuid, shop)
            .post(_allWishListProductsGuestResponse)

    fun getListOfWishLists(customerId: String?, shop: String?) =
        advancedWishListRepository.getListOfWishLists(customerId, shop)
            .post(_wishListsResponse) { parseData<AdvancedWishListModel>(it) }

    fun getProductStatus(product: AdvancedWishListProductStatus) =
        advancedWishListRepository.getProductStatus(product)
            .post(_wishListProductsStatusResponse) { parseData<AdvancedWishListProductModel>(it) }

    /**
     * Changes the passed object: a missing uuid is replaced by guestUUID(), which creates and
     * stores one when needed.
     */
    fun getProductStatusGuest(params: AdvancedWishListProductStatus) =
        advancedWishListRepository.getProductStatusGuest(params.apply { uuid = uuid ?: guestUUID() })
            .post(_wishListProductsStatusResponse) { parseData<AdvancedWishListProductModel>(it) }

    fun addProductToWishList(productToWishList: AddProductToWishList) =
        advancedWishListRepository.addProductToWishList(productToWishList).post(_addToWishListResponse)

    /** A guest's first add makes the guest UUID when the body has none. */
    fun addProductToWishListGuest(productToWishList: AddProductToWishListGuest) =
        advancedWishListRepository.addProductToWishListGuest(
            productToWishList.apply { uuid = uuid ?: guestUUID() }
        ).post(_addToWishListResponse)

    fun removeProductFromWishList(productToWishList: AddProductToWishList) =
        advancedWishListRepository.removeProductFromWishList(productToWishList)
            .post(_deleteFromWishListResponse)

    /**
     * Fills a missing uuid the same way the guest add does.
     */
    fun removeProductFromWishListGuest(productToWishList: AddProductToWishListGuest) =
        advancedWishListRepository.removeProductFromWishListGuest(
            productToWishList.apply { uuid = uuid ?: guestUUID() }
        ).post(_deleteFromWishListResponse)

    /** Drops a product that went to the cart, without an answer; then runs onDone on the main thread. */
    fun removeMovedProduct(
        customerProduct: AddProductToWishList?,
        guestProduct: AddProductToWishListGuest?,
        onDone: () -> Unit
    ) {
        // The two inline calls run in order on IO, customer first; onDone is launched as a child
        // on Main once both have returned.
        viewModelScope.launch(Dispatchers.IO) {
            customerProduct?.let { advancedWishListRepository.removeProductFromWishListInline(it) }
            guestProduct?.let { advancedWishListRepository.removeProductFromWishListGuestInline(it) }
            // Nothing is posted to any LiveData, so this removal brings no loader, toast or
            // errorResponse.
            launch(Dispatchers.Main) { onDone() }
        }
    }

    fun createAWishList(newWishList: CreateAWishList) =
        advancedWishListRepository.createAWishList(newWishList).post(_createWishListResponse)

    /**
     * The observer of the answer decides what follows: the lists screen reloads, and
     * WishListActivity closes.
     */
    fun deleteAWishList(wishListToDelete: DeleteAWishList) =
        advancedWishListRepository.deleteAWishList(wishListToDelete).post(_deleteWishListResponse)

    fun subscribeToWishList(wishList: SubscribeToWishList) =
        advancedWishListRepository.subscribeToWishList(wishList).post(_subscribeWishListResponse)

    /**
     * Uses the same target as subscribing, so observers cannot tell the two apart by LiveData.
     */
    fun unsubscribeFromWishList(wishList: SubscribeToWishList) =
        advancedWishListRepository.unsubscribeFromWishList(wishList).post(_subscribeWishListResponse)

    /**
     * Decoded from the stored user id at each read, so it follows the current login.
     */
    private val customerId get() = preferences.getUserId().decodeShopifyId()

    /** The product lists' short forms: the signed-in customer or the guest, by login state. */
    fun getWishListProductsStatus(productIds: ArrayList<String>) =
        getProductStatus(AdvancedWishListProductStatus().apply {
            customerId = this@WishListViewModel.customerId
            shop = BaseApplication.DEV_URL
            this.productIds = productIds
        })

    /**
     * Creates the guest UUID when none is stored yet.
     */
    fun getAllWishListProductsGuest() = getAllWishListProductsGuest(guestUUID(), BaseApplication.DEV_URL)

    fun getWishLists() = getListOfWishLists(customerId, BaseApplication.DEV_URL)

    /** Adds a product (numeric id) to [wishListIds] (empty: the default list), or to the guest list. */
    fun addProductToWishList(productId: String?, wishListIds: ArrayList<String>) =
        if (preferences.isLoggedIn()) {
            addProductToWishList(AddProductToWishList().apply {
                customerId = this@WishListViewModel.customerId
                this.productId = productId
                shop = BaseApplication.DEV_URL
                this.wishListIds = wishListIds
            })
        } else {
            // The guest body has no uuid, so addProductToWishListGuest supplies guestUUID(),
            // creating the UUID on a guest's first add. From then on,
            // WishListProductsScreen.load() requests the guest list instead of showing the empty
            // card.
            addProductToWishListGuest(AddProductToWishListGuest().apply {
                this.productId = productId
                shop = BaseApplication.DEV_URL
            })
        }

    /** Removes a product (numeric id) from every list of the customer, or from the guest list. */
    fun removeProductFromWishList(productId: String?) =
        if (preferences.isLoggedIn()) {
            // wishListIds is left unset here, unlike in the add.
            removeProductFromWishList(AddProductToWishList().apply {
                customerId = this@WishListViewModel.customerId
                this.productId = productId
                shop = BaseApplication.DEV_URL
            })
        } else {
            // The guest remove fills in the uuid and makes one if none is stored.
            removeProductFromWishListGuest(AddProductToWishListGuest().apply {
                this.productId = productId
                shop = BaseApplication.DEV_URL
            })
        }

    /** Collects an add-on call: the loader while it runs, the answer to target, a failure to errorResponse. */
    private fun <T> Flow<Action<T>>.post(target: MutableLiveData<T?>) = post(target) { it }

    /**
     * launchIn starts collecting in viewModelScope right away and returns the Job that the public
     * calls hand back; clearing the ViewModel cancels it.
     */
    private fun <T, R> Flow<Action<T>>.post(target: MutableLiveData<R?>, map: (T) -> R?) =
        onLoading { _loaderLiveData.postValue(it == true) }
            .onSuccess {
                // The loader is turned off before the answer is posted, on success and on failure
                // alike.
                _loaderLiveData.postValue(false)
                // map turns the raw value into what target holds; the one-argument post passes it
                // through unchanged.
                target.postValue(map(it))
            }
            .onError {
                _loaderLiveData.postValue(false)
                _errorResponse.postValue(it)
            }
            .launchIn(viewModelScope)

    /** The "data" list of a raw `{"status":true,"data":[…]}` answer. */
    private inline fun <reified T> parseData(body: ResponseBody): ArrayList<T>? =
        JsonParser.parseString(body.string()).asJsonObject.get("data")?.let {
            // T is reified, so each call site's anonymous TypeToken records the real element type
            // for Gson. A body without a "data" field gives null, and body.string() reads the
            // body, so it can be parsed only once.
            gson.fromJson<ArrayList<T>>(it, object : TypeToken<ArrayList<T>>() {}.type)
        }
}
