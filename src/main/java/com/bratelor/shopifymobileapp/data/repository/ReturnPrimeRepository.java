package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.repository.models.responseModel.ApiStatus;
import com.bratelor.shopifymobileapp.repository.service.Action;

import java.util.HashMap;

import kotlinx.coroutines.flow.Flow;

import okhttp3.ResponseBody;

public interface ReturnPrimeRepository {

    /**
     * Takes only the shop, sent as the store header of the authenticate endpoint.
     */
    Flow<Action<ApiStatus>> isAppAuthentic(String shop);

    /**
     * The order for the return page, found by the query parameters; the reply is raw.
     */
    Flow<Action<ResponseBody>> fetchOrder(HashMap<String, Object> params);
    Flow<Action<ResponseBody>> fetchOrder(String url);

}
