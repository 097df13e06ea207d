/*
 * Hands each TLS hostname check to RestClient.verifyHostname, so its result alone decides whether
 * a host and session are accepted.
 */
package com.bratelor.shopifymobileapp.repository.service;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class RestHostnameVerifier implements HostnameVerifier {
    public RestHostnameVerifier() {
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        return RestClient.verifyHostname(str, sSLSession);
    }
}
