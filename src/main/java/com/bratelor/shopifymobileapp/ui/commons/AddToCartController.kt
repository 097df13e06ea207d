/*
 * Decides whether a product variant may go into the local cart, stores it if so, and reports the
 * outcome to the caller through a callback. performAddToCart checks connectivity, saves the
 * request state, then fetches the variant's inventory from the Shopify admin repository. When
 * Recharge is enabled it may apply a single selling plan directly or let the user pick one in a
 * dialog. checkVariantAvailability then applies the variant's inventory policy. A successful
 * insert or update fires the cross-sell callback, two background API calls and analytics events.
 * performAddToCart must run first, because every later step reads the lateinit cartModel and
 * callback it sets.
 */
package com.bratelor.shopifymobileapp.ui.commons

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.encodeVariantID
import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.commons.extensions.isLoggedIn
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartTags
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartTagsRequestBody
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.VariantInventory
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.VariantInventoryResponse
import com.bratelor.shopifymobileapp.data.repository.HulkMobileRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyAdminRepository
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargePlan
import com.bratelor.shopifymobileapp.repository.service.ApiErrorLogger
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.FacebookAppEventsManager
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.RechargeSelectionDialog
import com.bratelor.shopifymobileapp.ui.recharge.RechargeAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The API calls started with launch run in this controller's MainScope, and Koin supplies the two
 * repositories lazily on first use.
 */
class AddToCartController(private val context: FragmentActivity,
                          private val database: CartContract,
                          private val preferences: SharedPreferences, private val rechargeAppManager: RechargeAppManager,
                          private val apiErrorLogger: ApiErrorLogger) : CoroutineScope by MainScope(), KoinComponent {

    /**
     * Set only by performAddToCart; any step that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cartModel: CartModel
    /**
     * Optional hook registered through onUpSellCrossSell and invoked once for each successful
     * insert or update.
     */
    private var crossSellPopup: (() -> Unit)? = null
    private var isProductAvailableForSale = true
    private lateinit var onProductAddedToCart: (ValidateAddToCartResult) -> Unit
    /**
     * Read once at construction; when it is null, the offline message falls back to English and
     * the quantity error message becomes null.
     */
    private var mLanguage: AppLanguage? = BaseApplication.language
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    private val mLoader: ProgressUtil by lazy {
        ProgressUtil(context)
    }

    private val hulkMobileRepository: HulkMobileRepository by inject()
    private val shopifyAdminRepository: ShopifyAdminRepository by inject()

    fun onUpSellCrossSell(crossSellPopup: () -> Unit) {
        this.crossSellPopup = crossSellPopup
    }

    suspend fun performAddToCart(cartModel: CartModel, isProductAvailableForSale: Boolean,
                         onProductAddedToCart: (ValidateAddToCartResult) -> Unit) {

        // The early return happens before any fields are assigned, so an offline attempt leaves
        // the state of a previous call untouched and never shows the loader.
        if (!Utils.checkConnection(context)) {
            val message = mLanguage?.noInternetConnection ?: "No internet connection"
            onProductAddedToCart(ValidateAddToCartResult(false, message))
            return
        }

        this.onProductAddedToCart = onProductAddedToCart
        this.cartModel = cartModel
        this.isProductAvailableForSale = isProductAvailableForSale
        getVariantDetails()
    }

    private suspend fun getVariantDetails() {
        // The loader is a UI element, so it is shown on the main dispatcher whichever dispatcher
        // the caller suspends on.
        withContext(Dispatchers.Main) {
            mLoader.show()
        }
        val inventoryResponse = getVariantDetails(cartModel.proVariantId.decodeShopifyId())
        val variant = inventoryResponse?.variant
        // A null response or a null variant is treated as a failed lookup, and it is reported with
        // a generic error after the loader is hidden.
        if(variant != null) {
            checkForRechargeSellingPlans(variant)
        } else {
            withContext(Dispatchers.Main) {
                mLoader.hide()
            }
            onProductAddedToCart(ValidateAddToCartResult(false, "Internal server error"))
        }
    }

    private suspend fun getVariantDetails(id: String?): VariantInventoryResponse? {
        return shopifyAdminRepository.getVariantInventory(id.decodeShopifyId())
    }

    private suspend fun checkForRechargeSellingPlans(it: VariantInventory) {
        // With Recharge turned off, the item is checked as a plain one-time purchase with no
        // selling plan.
        if(!AppFeatures.isRechargeEnabled()) {
            withContext(Dispatchers.Main) {
                mLoader.hide()
            }
            checkVariantAvailability(cartModel, isProductAvailableForSale, it)
        }
        else {
            // Selling plans are looked up by the decoded product id, not by the variant id used
            // for inventory.
            val response =
                rechargeAppManager.getSellingPlansOfAProduct(cartModel.productId?.decodeShopifyId())
            val rechargeData = response?.plans
            withContext(Dispatchers.Main) {
                mLoader.hide()
            }
            // If no plan list comes back, the product is handled like any product without a
            // subscription.
            if (rechargeData == null) {
                checkVariantAvailability(cartModel, isProductAvailableForSale, it)
            } else {
                // Exactly one plan is applied without asking the user; any other size, including
                // an empty list, opens the selection dialog.
                if (rechargeData.size == 1)
                    addRechargeProductToCart(rechargeData[0], it)
                else {
                    launchRechargeDialog(rechargeData, it)
                }
            }
        }
    }

    private fun addRechargeProductToCart(rechargeData: RechargePlan, it: VariantInventory) {
        // discountAmount is used as a percentage of the price. For a price of 20.0 and a discount
        // of 15, 15 * 20.0 / 100 = 3.0, so the string "17.0" becomes the cart price. A missing or
        // unparsable discount leaves the price unchanged.
        var price = (cartModel.productPrice?.toDoubleOrNull() ?: 0.0)
        val discountAmount = rechargeData.discountAmount?.toDoubleOrNull() ?: 0.0
        val discountPrice = if (discountAmount > 0.0) discountAmount * price/100 else 0.0
        price -= discountPrice
        checkVariantAvailability(cartModel, isProductAvailableForSale, it,
            rechargeData.planId, price.toString())
    }

    private fun callAbandonedCartAPI(model: CartModel) {
        // The call runs in the background and only logs errors, so a failure here never changes
        // the add-to-cart result already reported.
        launch {
            val input = getAbandonedCartBody(model)
            hulkMobileRepository.saveAbandonedCartApi(preferences.getAppEmblem(), input)
                .collect {
                    if(it.status == Status.Error)
                    {
                        apiErrorLogger.saveErrorLog("callAbandonedCartAPI",
                            hashMapOf("token" to preferences.getAppEmblem(),
                                "API body" to input), it.errorResponse)
                    }
                }
        }
    }

    private fun callCartPerformApi(qty: Int) {
        launch {
            val input = Utils.getCartPerformRequestBody(qty)
            hulkMobileRepository.callCartPerformApi(input)
                .collect {
                    if(it.status == Status.Error)
                    {
                        apiErrorLogger.saveErrorLog("callCartPerformApi",
                            input, it.errorResponse)
                    }
                }
        }
    }

    /**
     * Mutates the passed CartModel: it normalises the quantity and, when a plan is given,
     * overwrites sellingPlanId and productPrice before the model is stored.
     */
    private fun checkVariantAvailability(cartModel: CartModel, isProductAvailableForSale: Boolean,
                                         variantInventory: VariantInventory, sellingPlanId: String? = null,
                                         sellingPlanPrice: String? = null)
    {
        if (cartModel.productQuantity <= 0) {
            cartModel.productQuantity = 1   // a quantity of 0 is added as 1
        }
        sellingPlanId?.let { cartModel.sellingPlanId = it }
        sellingPlanPrice?.let { cartModel.productPrice = it }

        // Counts the quantity already in the cart for this variant with the same properties and
        // property price; only the "deny" branch below uses it.
        val countQty = database.countQty(variantInventory.variantId?.encodeVariantID(), cartModel.properties, cartModel.propertiesPrice)
        var validateAddToCartResult: ValidateAddToCartResult
        // A variant without inventory tracking is added unconditionally, even when
        // isProductAvailableForSale is false.
        if (variantInventory.inventoryManagement.isNullOrBlank()) {
            insertOrUpdateCartDataInDb(cartModel)
            onProductAddedToCart(ValidateAddToCartResult(true))
        } else if (variantInventory.policy != "deny") {
            //continue selling and do not check for out of stock
            if (isProductAvailableForSale) {
                insertOrUpdateCartDataInDb(cartModel)
                onProductAddedToCart(ValidateAddToCartResult(true))
            } else {
                validateAddToCartResult =
                    ValidateAddToCartResult(false, "Product is not in stock")
                onProductAddedToCart(validateAddToCartResult)
            }
        } else {
            //don't continue selling and check for out of stock
            if ((cartModel.productQuantity + countQty) > (variantInventory.quantity ?: 0)) {
                validateAddToCartResult =
                    ValidateAddToCartResult(false, mLanguage?.productQuantityError)
                onProductAddedToCart(validateAddToCartResult)
            } else if (isProductAvailableForSale) {
                insertOrUpdateCartDataInDb(cartModel)
                onProductAddedToCart(ValidateAddToCartResult(true))
            } else {
                validateAddToCartResult =
                    ValidateAddToCartResult(false, "Product is not in stock")
                onProductAddedToCart(validateAddToCartResult)
            }
        }
    }

    /**
     * Builds the abandoned-cart tags with a timestamp in whole seconds since the epoch and the
     * device id from BaseApplication.
     */
    private fun getAbandonedCartBody(model: CartModel): AbandonedCartTagsRequestBody {
        val input = AbandonedCartTags()
        input.cartImage = model.productImage
        input.productName = model.productTitle
        input.productId = model.productId?.decodeShopifyId()
        input.timeStamp = System.currentTimeMillis()/1000
        // The user id is set only for a logged-in user, and it becomes an empty string when
        // decoding yields null.
        if(preferences.isLoggedIn()) {
            input.userId = preferences.getUserId().decodeShopifyId() ?:""
        }
        val request = AbandonedCartTagsRequestBody()
        request.deviceId = BaseApplication.getDeviceId()
        request.tags = input

        return request
    }

    private fun insertOrUpdateCartDataInDb(model: CartModel) {
        // A new row is inserted unless a row already exists for this variant with the same
        // properties, property price and selling plan; only a full match leads to an update.
        if (!database.isDataExists(model.proVariantId) || !database.isDataExistsWithPropertiesAndRecharge(model.proVariantId,
                model.properties, model.propertiesPrice, model.sellingPlanId)) {
            insertProduct(model)
        } else {
            updateProduct(model)
        }
    }

    private fun insertProduct(model: CartModel) {
        database.insertData(model)
        trackCartEvents(model)
    }

    private fun launchRechargeDialog(rechargeData: ArrayList<RechargePlan>, variantInventory: VariantInventory) {
        // The dialog receives the undiscounted price. Choosing "onetime" adds the item without a
        // plan, "subscription" applies the chosen plan's discount, and any other type adds nothing
        // and never calls the callback.
        RechargeSelectionDialog.Builder(context).productPrice(cartModel.productPrice?.toDoubleOrNull() ?: 0.0)
            .subscriptionData(rechargeData)
            .onSelectOption {
                when(it.type) {
                    "onetime" -> {
                        checkVariantAvailability(cartModel, isProductAvailableForSale, variantInventory)
                    }
                    "subscription" -> {
                        addRechargeProductToCart(it, variantInventory)
                    }
                }
            }
            .show()
    }

    private fun trackCartEvents(model: CartModel) {
        // Runs for both inserts and updates, so the cross-sell popup and the API calls fire on
        // every successful add, not only for new lines.
        crossSellPopup?.invoke()
        callCartPerformApi(model.productQuantity)
        callAbandonedCartAPI(model)
        //Google analytics
        GoogleAnalyticsManager.logGoogleAnalyticsEvent(BaseApplication.getMTracker(), firebaseAnalytics, "AnalyticsEventAddToCart")
        GoogleAnalyticsManager.logAnalyticsAddToCartEvent(firebaseAnalytics, model)
        // Fb Event
        FacebookAppEventsManager.logAddedToCartEvent(model.productId?.decodeShopifyId(), "product add to cart",
            model.productPrice?.toDouble() ?: 0.0, model.productTitle)
    }

    private fun updateProduct(model: CartModel) {
        // The stored quantity is incremented, not replaced. With 2 already stored and 3 added, the
        // row is updated to 5, matched by variant, properties and property price.
        var q = database.getVariantQuantity(model.proVariantId, model.properties, model.propertiesPrice)
        q += model.productQuantity
        database.updateCartItem(model.proVariantId, q, model.properties, model.propertiesPrice)
        trackCartEvents(model)
    }
}
