package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.repository.models.responseModel.ApiStatus;
import com.bratelor.shopifymobileapp.repository.service.Action;

import qc.Flow;

public interface ReturnPrimeRepository {

    /**
     * Takes only the token, though the authenticate endpoint also takes a store header.
     */
    Flow<Action<ApiStatus>> isAppAuthentic(String token);

}
