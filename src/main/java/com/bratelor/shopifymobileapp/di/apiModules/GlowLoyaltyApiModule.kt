/*
 * Wires a Koin module that builds a Retrofit client on the shared OkHttpClient, aims it at
 * AppFeatures.urlGlowLoyalty with Gson conversion, and exposes the GlowLoyaltyRestInterface made
 * from it as a singleton.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.GlowLoyaltyRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val glowLoyaltyApiModule = module {

    // The "glow" qualifier keeps this Retrofit apart from the other modules' Retrofits of the same
    // type, and the next line asks for it by that name.
    single(named("glow")) { provideRetrofit(get()) }
    single { provideApiInterface(get(named("glow"))) }

}

/**
 * Being private to the file, these builders don't clash with the same-named ones in the other API
 * modules.
 */
private fun provideRetrofit(client: OkHttpClient) =
    Retrofit.Builder().client(client).baseUrl(AppFeatures.urlGlowLoyalty)
        .addConverterFactory(GsonConverterFactory.create()).build()

private fun provideApiInterface(retrofit: Retrofit) =
    retrofit.create(GlowLoyaltyRestInterface::class.java)
