/*
 * Supplies Koin with a "growave" Retrofit built on the shared OkHttpClient and
 * AppFeatures.urlGrowave, then derives the GrowaveRestInterface singleton from it.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.GrowaveRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val growaveApiModule = module {

    // Without this qualifier, the other modules' Retrofit definitions of the same type would clash
    // in the graph.
    single(named("growave")) { provideRetrofit(get()) }
    single { provideApiInterface(get(named("growave"))) }

}

private fun provideRetrofit(client: OkHttpClient) =
    Retrofit.Builder().client(client).baseUrl(AppFeatures.urlGrowave)
        .addConverterFactory(GsonConverterFactory.create()).build()

private fun provideApiInterface(retrofit: Retrofit) =
    retrofit.create(GrowaveRestInterface::class.java)
