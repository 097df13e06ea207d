package com.bratelor.shopifymobileapp.repository.service

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSession

/**
 * A [RestInterface] on its own client for one base URL (one add-on service).
 */
@Suppress("UNUSED_PARAMETER")
class RestClient(context: Context, baseUrl: String) {

    val apiService: RestInterface = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .hostnameVerifier(RestHostnameVerifier())
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(RestInterface::class.java)

    companion object {
        /** Checks that the certificate of the TLS session is the host's (names and IP addresses). */
        @JvmStatic
        fun verifyHostname(host: String, session: SSLSession): Boolean =
            OkHostnameVerifier.verify(host, session)
    }
}
