/*
 * DashboardViewModel pulls settings and tokens from several store-integration repositories and
 * writes the results into global holders (BaseApplication, AppFeatures, RechargeAppManager). It
 * also subscribes users to newsletters and reports the outcome through callbacks, decides whether
 * the in-app review prompt may show, and renews the customer access token in SharedPreferences.
 * Most work runs in viewModelScope with Dispatchers.IO, so it is cancelled when the view model is
 * cleared. The init block and refreshCustomerAccessToken instead use a new CoroutineScope that
 * outlives the view model. getHulkReviewsSettings and getRestockMasterAppSettings are suspend
 * functions, so the caller must run them in its own coroutine.
 */
package com.bratelor.shopifymobileapp.ui.dashboard

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.commons.extensions.getInAppReviewPopUpDisplayedDate
import com.bratelor.shopifymobileapp.commons.extensions.setAccessToken
import com.bratelor.shopifymobileapp.commons.extensions.setExpireAt
import com.bratelor.shopifymobileapp.commons.extensions.setInAppReviewPopUpDisplayedDate
import com.bratelor.shopifymobileapp.commons.extensions.setLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.setUserId
import com.bratelor.shopifymobileapp.commons.utils.UserAccountUtils
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.repository.AdvancedWishListRepository
import com.bratelor.shopifymobileapp.data.repository.GrowaveRepository
import com.bratelor.shopifymobileapp.data.repository.RewardifyRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.repository.models.requestBody.MailChimpSubscriber
import com.bratelor.shopifymobileapp.repository.models.responseModel.KlaviyoSubscriptionRequest
import com.bratelor.shopifymobileapp.repository.repositories.EmailMarketingRepository
import com.bratelor.shopifymobileapp.repository.repositories.HulkReviewsRepository
import com.bratelor.shopifymobileapp.repository.repositories.RechargeRepository
import com.bratelor.shopifymobileapp.repository.repositories.RestockRepository
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.RestInterface
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import com.bratelor.shopifymobileapp.ui.recharge.RechargeAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date
import okhttp3.RequestBody

/**
 * Every repository and helper comes in through the constructor; error logging uses apiErrorLogger,
 * which this class reads but does not declare.
 */
class DashboardViewModel(
    private val shopifyGraphQLRepository: ShopifyGraphQLRepository,
    private val mailchimpRepository: EmailMarketingRepository,
    private val advancedWishListRepository: AdvancedWishListRepository,
    private val hulkReviewsRepository: HulkReviewsRepository,
    private val restockRepository: RestockRepository,
    private val rechargeRepository: RechargeRepository,
    private val growaveRepository: GrowaveRepository,
    private val rewardifyRepository: RewardifyRepository,
    private val rechargeAppManager: RechargeAppManager,
    private val userAccount: UserAccountUtils
) : BaseViewModel() {

    private val _errorResponse = MutableLiveData<Throwable>()
    val errorResponse: LiveData<Throwable>
        get() = _errorResponse

    private val viewModel = this

    init {
        // This scope has its own Job, so the request keeps running after the view model is
        // cleared, and its return value is discarded here.
        CoroutineScope(Dispatchers.IO).launch {
            shopifyGraphQLRepository.getPrimaryShopDomain()
        }
    }

    /**
     * Turns the repository result into a boolean plus an Exception that carries the result
     * message; because the coroutine uses Dispatchers.IO, callers should not assume onResult runs
     * on the main thread.
     */
    fun addSubscriberToKlaviyoNewsletter(
        listId: String?,
        subscriber: KlaviyoSubscriptionRequest,
        onResult: (Boolean, Throwable?) -> Unit
    ){
        // Adding Dispatchers.IO to viewModelScope's context keeps the scope's Job, so clearing the
        // view model cancels the call while the work moves off the main thread.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            mailchimpRepository.addSubscriberToKlaviyoNewsletter(listId, subscriber){
                when (it.status) {
                    Status.Success -> {
                        onResult(true, null)
                    }
                    Status.Error -> {
                        onResult(false, Exception(it.message))
                    }
                }
            }
        }
    }

    /**
     * Same flow as the Klaviyo call, but it goes through the RestInterface the caller passes in,
     * and listId may not be null.
     */
    fun addSubscriberToNewsletter(
        service: RestInterface,
        listId: String,
        subscriber: MailChimpSubscriber,
        onResult: (Boolean, Throwable?) -> Unit
    ){
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            mailchimpRepository.addSubscriberToNewsletter(service, listId, subscriber){
                when (it.status) {
                    Status.Success -> {
                        onResult(true,null)
                    }
                    Status.Error -> {
                        onResult(false, Exception(it.message))
                    }
                }
            }
        }
    }

    /**
     * Two chained transform stages handle the flow: the first reacts to Success, the second to
     * Error, and launchIn starts collecting it. result(false) is reported when the stored general
     * settings have frontendEnabled off, or on any error, and both cases also disable the wish
     * list feature. Missing settings or general section report true, and a Success with null data
     * reports nothing.
     */
    fun getAdvancedWishListSettings(
        apiDomain: String?,
        result: (status: Boolean) -> Unit
    ) {
        advancedWishListRepository.getAdvancedWishListSettings(apiDomain)
            .transform { action ->
                when (action) {
                    is Action.Success -> {
                        action.data?.let {
                            // The settings are stored globally first and then read back, so the
                            // check below sees the parsed store settings rather than the raw
                            // response.
                            BaseApplication.setupAdvancedWishListStoreGeneralSettings(it)
                            val advancedWishListSettings =
                                BaseApplication.getAdvancedWishListStoreSettings()
                            advancedWishListSettings?.general.also { general ->
                                if (advancedWishListSettings != null && general != null) {
                                    if (!general.frontendEnabled) {
                                        AppFeatures.setWishListEnabled(false)
                                        result(false)
                                    } else {
                                        result(true)
                                    }
                                } else {
                                    result(true)
                                }
                            }
                        }
                    }
                    else -> {}
                }
                // Re-emitting each action is what lets the second stage see Error actions; without
                // it the error branch would never run.
                emit(action)
            }
            .transform { action ->
                when (action) {
                    is Action.Error -> {
                        val error = action.error
                        // An error turns the wish list off app-wide, not just for this screen.
                        AppFeatures.setWishListEnabled(false)
                        result(false)
                    }
                    else -> {}
                }
                emit(action)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Fire-and-forget: the token is neither returned nor checked here, so any storing of it
     * happens inside the repository.
     */
    fun getGrowaveToken(){
        viewModelScope.launch(Dispatchers.IO) {
            growaveRepository.obtainToken()
        }
    }

    suspend fun getHulkReviewsSettings() {
        // On success only the nested data.data settings are stored; on failure the raw HTTP
        // message goes to standard output through print, not Timber.
        hulkReviewsRepository.getHulkReviewsSettings().collect {
            if (it.status == Status.Success) {
                it.data?.let { result ->
                    result.data?.let { settings ->
                        BaseApplication.setUpHulkReviewDisplaySettings(settings)
                    }
                }
            } else {
                print(it.errorResponse?.raw()?.message)
            }
        }
    }

    /**
     * viewModel is this same instance, so the let block only runs the launch.
     */
    fun getRechargeSellingPlans(){
        viewModel.let{
            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                rechargeRepository.getProductSubscriptions().collect {
                    if (it.status == Status.Success) {
                        // The shared group list is replaced only by a non-empty response, so an
                        // empty list keeps the groups already loaded.
                        it.data?.sellingPlanGroups?.takeIf { it.isNotEmpty() }?.let {
                            rechargeAppManager.sellingPlanGroups.clear()
                            rechargeAppManager.sellingPlanGroups.addAll(
                                it
                            )
                        }
                    } else if (it.errorResponse != null) {
                        // Errors are logged with a map holding the Recharge key and the store URL,
                        // and only when an errorResponse exists; other failures are dropped.
                        apiErrorLogger.saveErrorLog(
                            "getRechargeSellingPlans", mapOf("Authorization" to AppFeatures.getRechargeKey(),"Store" to BaseApplication.DEV_URL),
                            it.errorResponse
                        )
                    }
                }
            }
        }
    }

    suspend fun getRestockMasterAppSettings() {
        restockRepository.getRestockMasterAppSettings().collect {
            if (it.status == Status.Success) {
                // On success the data is stored as-is, even when it is null.
                BaseApplication.setRestockMasterAppSettings(it.data)
            } else {
                print(it.errorResponse?.raw()?.message)
            }
        }
    }

    fun getRewardifyToken() {
        viewModelScope.launch(Dispatchers.IO) { rewardifyRepository.getToken() }
    }

        /**
         * Calling this has a side effect: each true result also stores today's date, so an
         * immediate second call returns false.
         */
        fun shouldDisplayInAppReview(preferences: SharedPreferences): Boolean {
        if (userAccount.isInAppReviewsEnabled() == false) return false

        // An empty or blank stored date means the prompt has never been shown; that path stores
        // today and returns true.
        val lastDate = preferences.getInAppReviewPopUpDisplayedDate()

        if (!lastDate.isBlank()) {
            val date = Utils.getDateFromString(lastDate)
            // For example, a date stored 91 days ago gives a difference of 91, which passes the
            // check, resets the date and returns true; exactly 90 days returns false.
            val difference = Utils.getDatesDifferenceInDays(date)
            // Show the review prompt at most once every 90 days
            if (difference > 90) {
                preferences.setInAppReviewPopUpDisplayedDate(
                    Utils.getStringFromDate(
                        Date()
                    )
                )
            } else return false
        } else {
            preferences.setInAppReviewPopUpDisplayedDate(Utils.getStringFromDate(Date()))
        }

        return true
    }


    /**
     * The token is renewed outside viewModelScope, so the preference writes still happen if the
     * screen goes away mid-request.
     */
    fun refreshCustomerAccessToken(query: RequestBody, preference: SharedPreferences) {
        CoroutineScope(Dispatchers.IO).launch {
            shopifyGraphQLRepository.refreshCustomerAccessToken(query).collect {
                if (it.status == Status.Success) {
                    val userErrors =
                        it.data?.data?.customerAccessTokenRenew?.userErrors
                    // Three outcomes log the user out (logged-in off, token and user id emptied):
                    // userErrors non-empty, userErrors null, or no expiresAt returned.
                    if (userErrors != null) {
                        if (userErrors.isNotEmpty()) {
                            preference.setLoggedIn(false)
                            preference.setAccessToken("")
                            preference.setUserId("")
                        } else {
                            var isAccessTokenSaved = false
                            it.data?.data?.customerAccessTokenRenew?.customerAccessToken?.also {
                                it.accessToken?.let { token ->
                                    preference.setAccessToken(token)
                                }
                                // Only expiresAt sets the saved flag. A missing accessToken alone
                                // therefore keeps the old stored token, and a token without
                                // expiresAt is written and then cleared below.
                                it.expiresAt?.let { expiresAt ->
                                    preference.setExpireAt(expiresAt)
                                    isAccessTokenSaved = true
                                }
                            }
                            if (!isAccessTokenSaved) {
                                preference.setLoggedIn(false)
                                preference.setAccessToken("")
                                preference.setUserId("")
                            }
                        }
                    } else {
                        preference.setLoggedIn(false)
                        preference.setAccessToken("")
                        preference.setUserId("")
                    }
                } else {
                    // A failed request changes no preference, so a network error does not log the
                    // user out.
                    Timber.d(it.message)
                }
            }
        }
    }
}
