/*
 * Registers the Retrofit client for the JudgeMe base URL in Koin and exposes the
 * JudgeMeRestInterface that Retrofit generates from it. The HTTP layer is the OkHttpClient taken
 * from Koin, so calls share its timeouts, TLS setup and cache.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.JudgeMeRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val judgeMeApiModule = module {

    single(named("judgeMe")) { provideRetrofit(get()) }
    single { provideApiInterface(get(named("judgeMe"))) }
}

private fun provideApiInterface(retrofit: Retrofit): JudgeMeRestInterface = retrofit.create(JudgeMeRestInterface::class.java)

private fun provideRetrofit(client: OkHttpClient) = Retrofit.Builder()
    .baseUrl(AppFeatures.urlJudgeMe)
    .addConverterFactory(GsonConverterFactory.create())
    .client(client)
    .build()
