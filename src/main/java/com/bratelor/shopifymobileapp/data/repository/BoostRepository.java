/*
 * Declares the two Boost search calls, each returning a Flow of Action-wrapped BoostSearchData;
 * one takes a query string, the other a full URL.
 */
package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.search.boost.BoostSearchData;
import com.bratelor.shopifymobileapp.repository.service.Action;

import kotlinx.coroutines.flow.Flow;

public interface BoostRepository {

    Flow<Action<BoostSearchData>> callBoostSearch(String queryString);
    Flow<Action<BoostSearchData>> callBoostProducts(String url);
}
