package com.bratelor.shopifymobileapp.data.remote;

import com.bratelor.shopifymobileapp.data.models.search.searchanise.SearchanizeItemResponse;

import java.util.HashMap;

import ne.Response;

import pe.GET;
import pe.QueryMap;

import ub.Continuation;

public interface SearchaniseRestInterface {

    /**
     * Every search option is passed as an entry of params; none is fixed here.
     */
    @GET("getresults")
    Object getSearchaniseSearch(@QueryMap HashMap<String, Object> params, Continuation<? super Response<SearchanizeItemResponse>> continuation);
}
