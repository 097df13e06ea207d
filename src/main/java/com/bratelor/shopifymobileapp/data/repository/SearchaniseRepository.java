/*
 * One search call driven by a String-to-Object map of query parameters, returning a Flow of
 * Action-wrapped SearchanizeItemResponse.
 */
package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchanizeItemResponse;
import com.bratelor.shopifymobileapp.repository.service.Action;

import java.util.HashMap;

import kotlinx.coroutines.flow.Flow;

public interface SearchaniseRepository {

    Flow<Action<SearchanizeItemResponse>> doSearchaniseSearch(HashMap<String, Object> queryParams);
}
