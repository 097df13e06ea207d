/*
 * A notify-me call sending a RestockRocketRequest to a caller-given URL; the reply is an unparsed
 * OkHttp ResponseBody inside Action.
 */
package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.restockRocket.RestockRocketRequest;
import com.bratelor.shopifymobileapp.repository.service.Action;

import kotlinx.coroutines.flow.Flow;

import okhttp3.ResponseBody;

public interface RestockRocketRepository {

    Flow<Action<ResponseBody>> callNotifyMe(String url, RestockRocketRequest requestBody);

}
