/*
 * Declares asynchronous calls for product reviews and reward points. Every method returns a
 * kotlinx Flow of Action wrapping its result type, so callers collect the flow instead of getting
 * a value back. Reviews are created from a request body or listed for one product. Customer
 * details and active campaigns are keyed by email, redemption options take no argument, and
 * redeeming points takes a request body.
 */
package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoCreateReviewRequestBody;
import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoReviewForProductModel;
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoActiveCampaign;
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoCustomer;
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedeemPointsRequestBody;
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedeemPointsResponse;
import com.bratelor.shopifymobileapp.data.models.rewards.yotpo.YotPoRedemptionOption;
import com.bratelor.shopifymobileapp.repository.service.Action;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

import okhttp3.ResponseBody;

public interface YotPoRepository {
    /**
     * On success the payload is a raw ResponseBody, not a review model.
     */
    Flow<Action<ResponseBody>> createYotPoReview(YotPoCreateReviewRequestBody createReviewRequestBody);
    Flow<Action<YotPoReviewForProductModel>> getYotPoReviewsOfAProduct(String product);
    Flow<Action<YotPoCustomer>> getCustomerDetails(String email);
    Flow<Action<ArrayList<YotPoRedemptionOption>>> getRedemptionOptions();
    Flow<Action<ArrayList<YotPoActiveCampaign>>> getActiveCampaigns(String email);
    Flow<Action<YotPoRedeemPointsResponse>> redeemPoints(YotPoRedeemPointsRequestBody requestBody);
}
