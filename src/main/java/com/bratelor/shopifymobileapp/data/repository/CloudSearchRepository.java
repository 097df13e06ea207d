/*
 * Declares one cloud search call that sends a CloudSearchRequestBody and returns a Flow emitting
 * the CloudSearchResponse wrapped in Action.
 */
package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchRequestBody;
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchResponse;
import com.bratelor.shopifymobileapp.repository.service.Action;

import kotlinx.coroutines.flow.Flow;

public interface CloudSearchRepository {

    Flow<Action<CloudSearchResponse>> doCloudSearch(CloudSearchRequestBody requestBody);

}
