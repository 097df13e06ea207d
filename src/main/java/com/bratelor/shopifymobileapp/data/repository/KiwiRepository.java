/*
 * Fetches a sizing chart from String-to-Object query parameters, returning a Flow of
 * Action-wrapped KiwiSizingResponse.
 */
package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.kiwi.KiwiSizingResponse;
import com.bratelor.shopifymobileapp.repository.service.Action;

import java.util.HashMap;

import kotlinx.coroutines.flow.Flow;

public interface KiwiRepository {

    Flow<Action<KiwiSizingResponse>> getSizingChart(HashMap<String, Object> queryParams);
}
