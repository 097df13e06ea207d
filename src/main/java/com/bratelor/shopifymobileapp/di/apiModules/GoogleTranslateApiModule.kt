/*
 * Registers a Retrofit client aimed at AppFeatures.urlGoogleTranslate under the "google-translate"
 * qualifier, and builds the GoogleTranslateRestInterface singleton from that client, so calls go
 * through the app's shared OkHttpClient.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.GoogleTranslateRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val googleTranslateApiModule = module {

    single(named("google-translate")) { provideRetrofit(get()) }
    single { provideApiInterface(get(named("google-translate"))) }

}

/**
 * Retrofit's baseUrl throws IllegalArgumentException when the URL's path doesn't end in a slash,
 * so the AppFeatures value must keep one or this single fails when Koin first creates it.
 */
private fun provideRetrofit(client: OkHttpClient) =
    Retrofit.Builder().client(client).baseUrl(AppFeatures.urlGoogleTranslate)
        .addConverterFactory(GsonConverterFactory.create()).build()

private fun provideApiInterface(retrofit: Retrofit) =
    retrofit.create(GoogleTranslateRestInterface::class.java)
