package com.bratelor.shopifymobileapp.ui.productList

import android.app.Activity
import android.content.SharedPreferences
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.loginScreenIntent
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProductModel
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListProducts
import com.bratelor.shopifymobileapp.data.models.advancedWishList.AdvancedWishListResponse
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.wishlist.WishListViewModel
import com.bratelor.shopifymobileapp.ui.wishlist.dialogs.SelectWishListDialog

/**
 * The wishlist hearts of a product list (ProductListActivity, BoostProductListActivity,
 * OtherProductsListActivity): which products are wish-listed ([onWishListed] gets their numeric
 * ids) and what a tap on a heart does. A guest signs in first when the store keeps no guest lists;
 * a customer of a store with several lists chooses the lists.
 */
class ListWishList(
    private val activity: BaseActivity<*>,
    private val wishListViewModel: WishListViewModel,
    private val preferences: SharedPreferences,
    private val showMessage: (String?) -> Unit,
    private val onWishListed: (ArrayList<String>) -> Unit,
) {
    /** Numeric ids of the products the list shows. */
    private val productIds = ArrayList<String>()

    /** The product waiting for the customer to choose its lists. */
    private var pendingProductId: String? = null

    private val general get() = BaseApplication.advancedWishListStoreSettings?.general

    /** Asks which of the list's products ([ids], gids or numeric) are wish-listed. */
    fun refresh(ids: List<String?>) {
        productIds.clear()
        ids.mapNotNullTo(productIds) { it.decodeShopifyId() }
        refresh()
    }

    private fun refresh() {
        if (!AppFeatures.isWishListEnabled || !Utils.checkConnection(activity)) return
        if (preferences.isLoggedIn()) wishListViewModel.getWishListProductsStatus(ArrayList(productIds))
        else if (general?.isGuestEnabled == true) wishListViewModel.getAllWishListProductsGuest()
    }

    /** A heart tapped: removes a wish-listed product, else adds it. */
    fun toggle(productId: String?, isWishListed: Boolean) {
        if (!Utils.checkConnection(activity)) return showMessage(BaseApplication.language?.noInternetConnection)
        val id = productId.decodeShopifyId()
        when {
            !preferences.isLoggedIn() && general?.isGuestEnabled != true ->
                activity.startActivityForResult(activity.loginScreenIntent(LoginRoutes.OnResultRoute)) {
                    if (it.resultCode == Activity.RESULT_OK) refresh()
                }

            isWishListed -> wishListViewModel.removeProductFromWishList(id)

            preferences.isLoggedIn() && general?.hasMultipleWishList == true -> {
                pendingProductId = id
                wishListViewModel.getWishLists()
            }

            else -> wishListViewModel.addProductToWishList(id, arrayListOf())
        }
    }

    /** Added, removed or list created: tells the outcome and asks for the hearts again. */
    fun onChanged(response: AdvancedWishListResponse?) {
        showMessage(response?.message)
        refresh()
    }

    /** A new list was made while choosing lists: shows the lists again. */
    fun onWishListCreated(response: AdvancedWishListResponse?) {
        showMessage(response?.message)
        if (response?.status == true && pendingProductId != null) wishListViewModel.getWishLists()
    }

    /** The customer's lists: lets the customer choose where the pending product goes. */
    fun onWishLists(lists: ArrayList<AdvancedWishListModel>?) {
        val productId = pendingProductId ?: return
        if (lists.isNullOrEmpty()) {
            pendingProductId = null
            wishListViewModel.addProductToWishList(productId, arrayListOf())
            return
        }
        SelectWishListDialog.Builder(activity)
            .wishLists(lists)
            .onSelectWishLists { wishListIds ->
                pendingProductId = null
                wishListViewModel.addProductToWishList(productId, wishListIds)
            }
            .onCreateWishList { wishList -> wishListViewModel.createAWishList(wishList) }
            .show()
    }

    /** A customer's wishlist state of the products: the ids that are in a list. */
    fun onProductsStatus(products: ArrayList<AdvancedWishListProductModel>?) {
        onWishListed(products.orEmpty().filter { it.inWishList }.mapNotNullTo(ArrayList()) { it.productId })
    }

    /** A guest's whole list: the ids in it. */
    fun onGuestProducts(products: AdvancedWishListProducts?) {
        onWishListed(products?.data.orEmpty().mapNotNullTo(ArrayList()) { it.productId.decodeShopifyId() })
    }
}
