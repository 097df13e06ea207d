/*
 * Binds in Koin a Retrofit instance for the Return Prime base URL under its own qualifier, so it
 * does not clash with the other API modules' Retrofit bindings. The unqualified
 * ReturnPrimeRestInterface is built on top of it.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.ReturnPrimeRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val returnPrimeApiModule: Module = module {
    val qualifier = named("return-prime")

    single<Retrofit>(qualifier) {
        provideRetrofit(
            client = get()
        )
    }

    single<ReturnPrimeRestInterface> {
        provideApiInterface(
            retrofit = get<Retrofit>(named("return-prime"))
        )
    }
}

/**
 * Retrofit throws on first resolution if the base URL's path does not end in a slash.
 */
private fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
    .baseUrl(AppFeatures.urlReturnPrime)
    .addConverterFactory(GsonConverterFactory.create())
    .client(client)
    .build()

private fun provideApiInterface(retrofit: Retrofit): ReturnPrimeRestInterface = retrofit.create(ReturnPrimeRestInterface::class.java)
