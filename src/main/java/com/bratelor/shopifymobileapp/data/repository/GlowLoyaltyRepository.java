/*
 * Loyalty calls keyed by a customer id string cover the profile, activity pages, discount codes
 * and point redemption, plus a redeem list that needs no id. Each call returns a Flow of an
 * Action-wrapped model.
 */
package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyDiscountCodes;
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyRedeemList;
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyRedeemPoints;
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowLoyaltyUser;
import com.bratelor.shopifymobileapp.data.models.glowLoyalty.GlowUserActivities;
import com.bratelor.shopifymobileapp.repository.service.Action;

import kotlinx.coroutines.flow.Flow;

public interface GlowLoyaltyRepository {

    Flow<Action<GlowLoyaltyUser>> getCustomerDetails(String customerId);
    /**
     * Activities are requested one page at a time, chosen by page.
     */
    Flow<Action<GlowUserActivities>> getCustomerActivities(String customerId, int page);
    Flow<Action<GlowLoyaltyDiscountCodes>> getDiscountCodes(String customerId);
    Flow<Action<GlowLoyaltyRedeemPoints>> redeemPoints(String customerId, String itemId);
    Flow<Action<GlowLoyaltyRedeemList>> getRedeemList();
}
