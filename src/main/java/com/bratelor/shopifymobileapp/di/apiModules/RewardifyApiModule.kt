/*
 * Supplies the Koin bindings for the Rewardify API: a qualified Retrofit singleton built on the
 * shared OkHttpClient, and the service interface created from it.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.RewardifyRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val rewardifyApiModule: Module = module {
    val qualifier = named("rewardify")

    single<Retrofit>(qualifier) {
        provideRetrofit(
            client = get()
        )
    }

    single<RewardifyRestInterface> {
        provideApiInterface(
            retrofit = get<Retrofit>(named("rewardify"))
        )
    }
}

/**
 * File-private, so it does not clash with the identically named helpers in the other API modules.
 */
private fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
    .baseUrl(AppFeatures.urlRewardify)
    .addConverterFactory(GsonConverterFactory.create())
    .client(client)
    .build()

/**
 * Retrofit generates the implementation at runtime from the interface's annotations.
 */
private fun provideApiInterface(retrofit: Retrofit): RewardifyRestInterface = retrofit.create(RewardifyRestInterface::class.java)
