/*
 * Registers a second Retrofit, aimed at AppFeatures.urlKIWI, and binds the KiwiRestInterface
 * created from it. It runs on the same Koin-provided OkHttpClient as the JudgeMe module.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.KiwiRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val kiwiApiModule = module {

    single(named("kiwi")) { provideRetrofit(get()) }
    single { provideApiInterface(get(named("kiwi"))) }
}

private fun provideApiInterface(retrofit: Retrofit): KiwiRestInterface = retrofit.create(KiwiRestInterface::class.java)

private fun provideRetrofit(client: OkHttpClient) = Retrofit.Builder()
    .baseUrl(AppFeatures.urlKIWI)
    .addConverterFactory(GsonConverterFactory.create())
    .client(client)
    .build()
