package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveCustomerData;
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveDiscount;
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveEarnRewardsRequestBody;
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveEarningRule;
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveRedeemPointsRequestBody;
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveRedeemPointsResponse;
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveReferral;
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveResponse;
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveSpendingRule;
import com.bratelor.shopifymobileapp.data.models.rewards.growave.GrowaveUserActivity;
import com.bratelor.shopifymobileapp.repository.service.Action;

import java.util.ArrayList;

import qb.Unit;

import qc.Flow;

import ub.Continuation;

public interface GrowaveRepository {

    /**
     * Returns only Unit, so the token is never handed back to the caller.
     */
    Object obtainToken(Continuation<? super Unit> continuation);

    Flow<Action<GrowaveResponse<GrowaveCustomerData>>> getCustomerDetails(String customerId);
    Flow<Action<GrowaveResponse<ArrayList<GrowaveUserActivity>>>> getCustomerActivities(String customerId);
    /**
     * This and the next three emit GrowaveResponse values unwrapped, unlike the Action-wrapped
     * calls around them; handle their errors accordingly.
     */
    Flow<GrowaveResponse<ArrayList<GrowaveDiscount>>> getDiscounts(String customerId);
    Flow<GrowaveResponse<ArrayList<GrowaveSpendingRule>>> getSpendingRules();
    Flow<GrowaveResponse<ArrayList<GrowaveEarningRule>>> getEarningRules(String customerId);
    Flow<GrowaveResponse<GrowaveReferral>> getReferralProgram(String customerId);
    Flow<Action<GrowaveResponse<GrowaveRedeemPointsResponse>>> redeemPoints(GrowaveRedeemPointsRequestBody redeemPointsRequestBody);
    Flow<Action<GrowaveResponse<Object>>> earnPoints(GrowaveEarnRewardsRequestBody earnPointsRequestBody);
}
