package com.bratelor.shopifymobileapp.data.remote;

import com.bratelor.shopifymobileapp.data.models.kiwi.KiwiSizingResponse;

import java.util.HashMap;

import ne.Response;

import pe.GET;
import pe.QueryMap;

import ub.Continuation;

public interface KiwiRestInterface {

    /**
     * Each map entry is sent as a query parameter; keys and values are not checked here.
     */
    @GET("getSizingChart")
    Object getSizingChart(@QueryMap HashMap<String, Object> params, Continuation<? super Response<KiwiSizingResponse>> continuation);
}
