/*
 * Defines the Koin wiring for HulkMobileRestInterface: a "hulk-mobile" Retrofit on the shared
 * OkHttpClient with Gson conversion, and the interface built from it.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.HulkMobileRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val hulkMobileApiModule = module {

    single(named("hulk-mobile")) { provideRetrofit(get()) }
    single { provideApiInterface(get(named("hulk-mobile"))) }

}

/**
 * The base URL comes from AppFeatures.urlHMBA, and any endpoint paths on the interface resolve
 * against it.
 */
private fun provideRetrofit(client: OkHttpClient) =
    Retrofit.Builder().client(client).baseUrl(AppFeatures.urlHMBA)
        .addConverterFactory(GsonConverterFactory.create()).build()

private fun provideApiInterface(retrofit: Retrofit) =
    retrofit.create(HulkMobileRestInterface::class.java)
