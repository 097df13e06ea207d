package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.restockRocket.RestockRocketRequest;
import com.bratelor.shopifymobileapp.repository.service.Action;

import qc.Flow;

import yc.h0_2;

public interface RestockRocketRepository {

    /**
     * The caller supplies the full endpoint URL along with the request body.
     */
    Flow<Action<h0_2>> callNotifyMe(String url, RestockRocketRequest requestBody);

}
