package com.bratelor.shopifymobileapp.data.remote;

import com.bratelor.shopifymobileapp.data.models.search.boost.BoostSearchData;

import ne.Response;

import pe.GET;
import pe.Url;

import ub.Continuation;

public interface BoostRestInterface {

    /**
     * Has no relative path, so the caller must supply the complete request URL.
     */
    @GET
    Object callBoostSearch(@Url String url, Continuation<? super Response<BoostSearchData>> continuation);
}
