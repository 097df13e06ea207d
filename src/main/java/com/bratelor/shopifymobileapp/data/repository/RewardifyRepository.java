package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyCustomerAccount;
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyDiscountItem;
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyRedeemRequestBody;
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyRedeemResponse;
import com.bratelor.shopifymobileapp.data.models.rewardify.RewardifyTransaction;
import com.bratelor.shopifymobileapp.repository.service.Action;

import java.util.ArrayList;

import qb.Unit;

import qc.Flow;

import ub.Continuation;

public interface RewardifyRepository {
    /**
     * Suspends to Unit; the fetched token is not returned to callers.
     */
    Object getToken(Continuation<? super Unit> continuation);
    Flow<Action<RewardifyCustomerAccount>> getAccountInfo(String customerId);
    /**
     * offset pages through the results; getTransactions pages the same way.
     */
    Flow<Action<ArrayList<RewardifyDiscountItem>>> getDiscounts(String customerId, int offset);
    Flow<Action<ArrayList<RewardifyTransaction>>> getTransactions(String customerId, int offset);
    Flow<Action<RewardifyRedeemResponse>> redeemPoints(String customerId, RewardifyRedeemRequestBody redeemPointsRequestBody);
}
