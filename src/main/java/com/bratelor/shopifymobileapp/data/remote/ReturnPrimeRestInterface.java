package com.bratelor.shopifymobileapp.data.remote;

import com.bratelor.shopifymobileapp.repository.models.responseModel.ApiStatus;

import java.util.HashMap;

import ne.Response;

import pe.GET;
import pe.Header;
import pe.QueryMap;
import pe.Url;

import ub.Continuation;

import yc.h0_2;

public interface ReturnPrimeRestInterface {

    /**
     * Token and store are sent as request headers, not query parameters.
     */
    @GET("channel/authenticate")
    public Object returnPrimeAuthentication(@Header("X-RPC-Token") String token, @Header("X-RPC-Store") String store, Continuation<? super Response<ApiStatus>> continuation);

    @GET("external/fetch-order")
    public Object returnPrimeFetchOrder(@QueryMap HashMap<String, Object> params, Continuation<? super Response<h0_2>> continuation);

    /**
     * Overload that takes a caller-built URL instead of a query map; the response type is the
     * same.
     */
    @GET
    public Object returnPrimeFetchOrder(@Url String url, Continuation<? super Response<h0_2>> continuation);
}
