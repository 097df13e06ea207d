/*
 * Loads and changes loyalty data from three providers (Growave, YotPo and Glow) and publishes the
 * results to the UI through LiveData. Most methods take one repository Flow and attach the
 * onLoading, onSuccess and onError hooks: these switch the shared loader, post the mapped result
 * or post the error, and then collect in viewModelScope until the ViewModel is cleared. The other
 * three methods merge two repository flows with combine and post one mapped list. The loader, the
 * error stream, the activities list, the redeem list and the campaign list are shared by several
 * providers and methods, so whichever request posts last decides what observers see.
 */
package com.bratelor.shopifymobileapp.ui.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.data.mapper.RewardsMapper
import com.bratelor.shopifymobileapp.data.models.ApiResponseErrorData
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyRedeemPoints
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyUser
import com.bratelor.shopifymobileapp.data.models.rewards.RewardActiveCampaign
import com.bratelor.shopifymobileapp.data.models.rewards.RewardActivityObject
import com.bratelor.shopifymobileapp.data.models.rewards.RewardRedeemObject
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveCustomerData
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveEarnRewardsRequestBody
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveRedeemPointsRequestBody
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveRedeemPointsResponse
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveResponse
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoCustomer
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedeemPointsRequestBody
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedeemPointsResponse
import com.bratelor.shopifymobileapp.data.repository.GlowLoyaltyRepository
import com.bratelor.shopifymobileapp.data.repository.GrowaveRepository
import com.bratelor.shopifymobileapp.data.repository.YotPoRepository
import com.bratelor.shopifymobileapp.repository.service.onError
import com.bratelor.shopifymobileapp.repository.service.onLoading
import com.bratelor.shopifymobileapp.repository.service.onSuccess
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Takes one repository per loyalty provider, plus a mapper that turns provider responses into the
 * shared reward models and a currency helper that only the Glow redeem mapping uses.
 */
class RewardsViewModel(
    private val growaveRepository: GrowaveRepository,
    private val yotPoRepository: YotPoRepository,
    private val glowRepository: GlowLoyaltyRepository,
    private val rewardsMapper: RewardsMapper,
    private val currencyUtils: CurrencyUtils
) : BaseViewModel() {

    /**
     * One flag serves every request. With two requests running at once, the first to finish posts
     * false while the other is still loading.
     */
    private val _loaderLiveData = MutableLiveData<Boolean>()
    /**
     * All providers and methods post to this single error stream, so the value alone does not show
     * which request failed.
     */
    private val _errorResponse = MutableLiveData<ApiResponseErrorData>()
    private val _growaveCustomerLiveData = MutableLiveData<GrowaveCustomerData>()
    /**
     * Filled by both the Glow and the Growave activity loaders in mapped form, so the two
     * providers share one list type.
     */
    private val _customerActivitiesData = MutableLiveData<ArrayList<RewardActivityObject>>()
    /**
     * Fed by the YotPo, Growave and Glow redeem loaders. Each post replaces the whole list rather
     * than adding to it.
     */
    private val _redeemListLiveData = MutableLiveData<ArrayList<RewardRedeemObject>>()
    private val _growaveRedeemPointsLiveData =
        MutableLiveData<GrowaveResponse<GrowaveRedeemPointsResponse>>()
    private val _earnRewardsLiveData = MutableLiveData<GrowaveResponse<Any>>()
    /**
     * Fed by both the YotPo campaign loader and the combined Growave campaigns loader.
     */
    private val _activeCampaignsLiveData = MutableLiveData<ArrayList<RewardActiveCampaign>>()
    private val _yotPoCustomerLiveData = MutableLiveData<YotPoCustomer>()
    private val _yotPoRedeemPointsLiveData = MutableLiveData<YotPoRedeemPointsResponse>()
    private val _glowLoyaltyUserLiveData = MutableLiveData<GlowLoyaltyUser>()
    private val _glowRedeemPointsLiveData = MutableLiveData<GlowLoyaltyRedeemPoints>()

    /**
     * Each public property exposes a backing field only as read-only LiveData, so only this class
     * can post values.
     */
    val loaderLiveData: LiveData<Boolean>
        get() = _loaderLiveData

    val errorResponse: LiveData<ApiResponseErrorData>
        get() = _errorResponse

    val glowLoyaltyUserData: LiveData<GlowLoyaltyUser>
        get() = _glowLoyaltyUserLiveData

    val glowRedeemPointsLive: LiveData<GlowLoyaltyRedeemPoints>
        get() = _glowRedeemPointsLiveData

    val growaveCustomerData: LiveData<GrowaveCustomerData>
        get() = _growaveCustomerLiveData

    val customerActivities: LiveData<ArrayList<RewardActivityObject>>
        get() = _customerActivitiesData

    val redemptionOptions: LiveData<ArrayList<RewardRedeemObject>>
        get() = _redeemListLiveData

    val growaveRedeemPointsLiveData: LiveData<GrowaveResponse<GrowaveRedeemPointsResponse>>
        get() = _growaveRedeemPointsLiveData

    val earnRewardsLiveData: LiveData<GrowaveResponse<Any>>
        get() = _earnRewardsLiveData

    val activeCampaigns: LiveData<ArrayList<RewardActiveCampaign>>
        get() = _activeCampaignsLiveData

    val yotPoCustomerLiveData: LiveData<YotPoCustomer>
        get() = _yotPoCustomerLiveData

    val yotPoRedeemPointsLiveData: LiveData<YotPoRedeemPointsResponse>
        get() = _yotPoRedeemPointsLiveData

    /**
     * Returns the Job from launchIn. Calling the method again starts a second collection and does
     * not cancel the first.
     */
    fun getGlowCustomerDetails(email: String) = glowRepository.getCustomerDetails(email)
        .onLoading {
            // postValue is used because the hooks may run off the main thread. Posts made before
            // the main thread dispatches are merged, so a quick true then false can reach
            // observers as false only.
            _loaderLiveData.postValue(true)
        }
        .onSuccess { response ->
            _loaderLiveData.postValue(false)
            _glowLoyaltyUserLiveData.postValue(response)
        }
        .onError { error ->
            _loaderLiveData.postValue(false)
            _errorResponse.postValue(error)
        }
        .launchIn(viewModelScope)

    /**
     * Both ids are nullable and are passed to the repository without checks.
     */
    fun redeemGlowLoyaltyPoints(userId: String?, pointsRedeem: String?) =
        glowRepository.redeemPoints(userId, pointsRedeem)
            .onLoading {
                _loaderLiveData.postValue(true)
            }
            .onSuccess { response ->
                _loaderLiveData.postValue(false)
                _glowRedeemPointsLiveData.postValue(response)
            }
            .onError { error ->
                _loaderLiveData.postValue(false)
                _errorResponse.postValue(error)
            }
            .launchIn(viewModelScope)

    fun getGlowCustomerActivities(userId: String?, pageNumber: Int) =
        glowRepository.getCustomerActivities(userId, pageNumber)
            .onLoading {
                _loaderLiveData.postValue(true)
            }
            .onSuccess { response ->
                _loaderLiveData.postValue(false)
                // The activities are copied into an ArrayList before mapping. A null response or
                // null activities list sends null to the mapper.
                _customerActivitiesData.postValue(
                    rewardsMapper.mapGlowLoyaltyActivities(
                        response?.activities?.let { ArrayList(it) }
                    )
                )
            }
            .onError { error ->
                _loaderLiveData.postValue(false)
                _errorResponse.postValue(error)
            }
            .launchIn(viewModelScope)

    fun getGrowaveCustomerDetails(email: String) = growaveRepository.getCustomerDetails(email)
        .onLoading {
            _loaderLiveData.postValue(true)
        }
        .onSuccess { customerData ->
            _loaderLiveData.postValue(false)
            // Only the data field of the wrapped response is posted, not the wrapper.
            _growaveCustomerLiveData.postValue(customerData.data)
        }
        .onError { error ->
            _loaderLiveData.postValue(false)
            _errorResponse.postValue(error)
        }
        .launchIn(viewModelScope)

    fun getGrowaveCustomerActivities(email: String) = growaveRepository.getCustomerActivities(email)
        .onLoading {
            _loaderLiveData.postValue(true)
        }
        .onSuccess {
            _loaderLiveData.postValue(false)
            // Growave activities are mapped into the same list that the Glow activity loader
            // fills.
            _customerActivitiesData.postValue(rewardsMapper.mapGrowaveActivities(it.data))
        }
        .onError { error ->
            _loaderLiveData.postValue(false)
            _errorResponse.postValue(error)
        }
        .launchIn(viewModelScope)

    fun getYotPoCustomerDetails(email: String) = yotPoRepository.getCustomerDetails(email)
        .onLoading {
            _loaderLiveData.postValue(true)
        }
        .onSuccess {
            _loaderLiveData.postValue(false)
            // The YotPo customer is posted exactly as the repository returns it, with no mapping.
            _yotPoCustomerLiveData.postValue(it)
        }
        .onError { error ->
            _loaderLiveData.postValue(false)
            _errorResponse.postValue(error)
        }
        .launchIn(viewModelScope)

    fun getYotPoRedeemInfo() = yotPoRepository.getRedemptionOptions()
        .onLoading {
            _loaderLiveData.postValue(true)
        }
        .onSuccess {
            _loaderLiveData.postValue(false)
            // The mapped YotPo options replace any redeem list posted earlier by the Growave or
            // Glow loaders.
            _redeemListLiveData.postValue(rewardsMapper.mapYotPoRedeemOptions(it))
        }
        .onError { error ->
            _loaderLiveData.postValue(false)
            _errorResponse.postValue(error)
        }
        .launchIn(viewModelScope)

    fun getYotPoActiveCampaigns(email: String) = yotPoRepository.getActiveCampaigns(email)
        .onLoading {
            _loaderLiveData.postValue(true)
        }
        .onSuccess { campaigns ->
            _loaderLiveData.postValue(false)
            // YotPo campaigns are mapped into the list that getGrowaveCampaigns also fills.
            _activeCampaignsLiveData.postValue(rewardsMapper.mapYotPoActiveCampaigns(campaigns))
        }
        .onError { error ->
            _loaderLiveData.postValue(false)
            _errorResponse.postValue(error)
        }
        .launchIn(viewModelScope)

    // Discounts and spending rules are combined into a single redeem list.
    fun getGrowaveRedeemInfo(email: String) {
        // Runs on Dispatchers.IO, which is why postValue is used rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // The loader is raised here directly, because the onLoading hook is not used in the
            // combined path.
            _loaderLiveData.postValue(true)
            // The array form of combine is used: results holds the latest value of each flow in
            // argument order, so index 0 is discounts and index 1 is spending rules. Nothing is
            // posted until both flows have emitted. After that, every new value re-emits. For
            // example, discounts A1 and then rules B1 post [A1, B1]; a later discount A2 posts
            // [A2, B1] and lowers the loader again.
            combine(
                growaveRepository.getDiscounts(email),
                growaveRepository.getSpendingRules()
            ) { results ->
                results.toList()
            }.collect { results ->
                _loaderLiveData.postValue(false)
                // The mapper receives the raw two-element list and must rely on that order. Here
                // mapping runs in collect, while the other two combined methods map inside
                // combine; both run on IO.
                _redeemListLiveData.postValue(rewardsMapper.mapGrowaveRedeemInfo(results))
            }
        }
    }

    // Discount codes and redeem options are combined into a single redeem list.
    fun getGlowRedeemInfo(userId: String?) {
        // Follows the same combined pattern as getGrowaveRedeemInfo, with a nullable userId passed
        // to the discount codes request.
        viewModelScope.launch(Dispatchers.IO) {
            _loaderLiveData.postValue(true)
            // Index 0 is the discount codes and index 1 is the redeem list. The currency helper is
            // passed to the mapper, which receives both in that order.
            combine(
                glowRepository.getDiscountCodes(userId),
                glowRepository.getRedeemList()
            ) { results ->
                rewardsMapper.mapGlowRedeemInfo(results.toList(), currencyUtils)
            }.collect { redeemList ->
                _loaderLiveData.postValue(false)
                // This overwrites the same redeem list used by the YotPo and Growave loaders.
                _redeemListLiveData.postValue(redeemList)
            }
        }
    }

    /**
     * The full GrowaveResponse wrapper is posted, not only its data, so observers can inspect the
     * wrapper itself.
     */
    fun redeemGrowavePoints(body: GrowaveRedeemPointsRequestBody) = growaveRepository.redeemPoints(body)
        .onLoading {
            _loaderLiveData.postValue(true)
        }
        .onSuccess { response ->
            _loaderLiveData.postValue(false)
            // This goes to its own LiveData, separate from the redeem option list.
            _growaveRedeemPointsLiveData.postValue(response)
        }
        .onError { error ->
            _loaderLiveData.postValue(false)
            _errorResponse.postValue(error)
        }
        .launchIn(viewModelScope)

    /**
     * The response type is GrowaveResponse<Any>, so observers receive an untyped payload.
     */
    fun earnGrowaveRewards(body: GrowaveEarnRewardsRequestBody) = growaveRepository.earnPoints(body)
        .onLoading {
            _loaderLiveData.postValue(true)
        }
        .onSuccess { response ->
            _loaderLiveData.postValue(false)
            _earnRewardsLiveData.postValue(response)
        }
        .onError { error ->
            _loaderLiveData.postValue(false)
            _errorResponse.postValue(error)
        }
        .launchIn(viewModelScope)

    /**
     * The request body is passed to the repository unchanged.
     */
    fun redeemYotPoPoints(request: YotPoRedeemPointsRequestBody) = yotPoRepository.redeemPoints(request)
        .onLoading {
            _loaderLiveData.postValue(true)
        }
        .onSuccess { response ->
            _loaderLiveData.postValue(false)
            // The YotPo redeem result has its own LiveData, separate from the Growave and Glow
            // redeem results.
            _yotPoRedeemPointsLiveData.postValue(response)
        }
        .onError { error ->
            _loaderLiveData.postValue(false)
            _errorResponse.postValue(error)
        }
        .launchIn(viewModelScope)

    // Earning rules and the referral program are combined into a single campaign list.
    fun getGrowaveCampaigns(email: String) {
        // Uses the same combined pattern, with no onError or onLoading hooks, unlike the
        // single-flow methods.
        viewModelScope.launch(Dispatchers.IO) {
            _loaderLiveData.postValue(true)
            // Index 0 is the earning rules and index 1 is the referral program. The mapper
            // receives them in that order.
            combine(
                growaveRepository.getEarningRules(email),
                growaveRepository.getReferralProgram(email)
            ) { results ->
                rewardsMapper.mapGrowaveCampaigns(results.toList())
            }.collect { campaigns ->
                _loaderLiveData.postValue(false)
                // Replaces any campaigns posted by getYotPoActiveCampaigns, and is posted again
                // each time either flow emits.
                _activeCampaignsLiveData.postValue(campaigns)
            }
        }
    }
}
