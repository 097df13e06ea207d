package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartConversionBody;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AbandonedCartTagsRequestBody;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppDetails;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallRequestBody;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppInstallResponse;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSessionRequestBody;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppToken;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.MobileUserRequestBody;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.MultiCurrencyPojo;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.NotificationHistoryResponse;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.SaleRequestBody;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.SendCustomerTokenRequestBody;
import com.bratelor.shopifymobileapp.repository.models.requestBody.CartPerformRequestBody;
import com.bratelor.shopifymobileapp.repository.models.requestBody.ProductSeenRequestBody;
import com.bratelor.shopifymobileapp.repository.service.Resource;

import java.util.ArrayList;
import java.util.HashMap;

import qb.Pair;
import qb.Unit;

import qc.Flow;

import ub.Continuation;

import yc.h0_2;

/**
 * Most calls suspend and then yield a Flow of Resource that the caller must collect; some suspend
 * to Unit or to a plain value instead.
 */
public interface HulkMobileRepository {

    Object callCartPerformApi(CartPerformRequestBody cartPerformRequestBody, Continuation<? super Flow<Resource<AppInstallResponse>>> continuation);

    Object callSaleProductApi(SaleRequestBody saleRequestBody, Continuation<? super Flow<Resource<AppInstallResponse>>> continuation);

    Object callProductSeenApi(ProductSeenRequestBody productSeenRequestBody, Continuation<? super Flow<Resource<AppInstallResponse>>> continuation);

    Object callSendCustomerTokenApi(SendCustomerTokenRequestBody sendCustomerTokenRequestBody, Continuation<? super Flow<Resource<h0_2>>> continuation);

    /**
     * Suspends to Unit, so no result or error is handed back to the caller; sendAppSessionData
     * works the same way.
     */
    Object callMobileUserApi(String email, MobileUserRequestBody mobileUserRequestBody, Continuation<? super Unit> continuation);

    Object callAbandonedCartConversionApi(AbandonedCartConversionBody abandonedCartConversionBody, Continuation<? super Flow<Resource<AppInstallResponse>>> continuation);

    Object saveAbandonedCartApi(String email, AbandonedCartTagsRequestBody abandonedCartTagsRequestBody, Continuation<? super Flow<Resource<h0_2>>> continuation);

    Object collectAppToken(HashMap<String, String> params, Continuation<? super Flow<Resource<AppToken>>> continuation);

    /**
     * Each emitted item pairs an Integer with the Resource; keep both when you consume it.
     */
    Object collectAppDetails(String shopDomain, String token, Continuation<? super Flow<Pair<Integer, Resource<AppDetails>>>> continuation);

    Object collectMultiCurrencies(String currencyUrl, HashMap<String, String> params, Continuation<? super Flow<Resource<ArrayList<MultiCurrencyPojo>>>> continuation);

    /**
     * Suspends to a plain MultiCurrencyPojo with no Resource wrapper, so the result has no loading
     * or error state.
     */
    Object getCurrencyRate(HashMap<String, String> params, Continuation<? super MultiCurrencyPojo> continuation);

    Object sendAppInstalledData(AppInstallRequestBody appInstallRequestBody, Continuation<? super Flow<Resource<AppInstallResponse>>> continuation);

    Object sendAppSessionData(AppSessionRequestBody appSessionRequestBody, Continuation<? super Unit> continuation);

    /**
     * notifyActive is passed as an int, not a boolean.
     */
    Object onOffNotifications(String shopDomain, int notifyActive, Continuation<? super Flow<Resource<AppInstallResponse>>> continuation);

    Object getNotificationHistory(HashMap<String, Object> params, Continuation<? super Flow<Resource<NotificationHistoryResponse>>> continuation);
}
