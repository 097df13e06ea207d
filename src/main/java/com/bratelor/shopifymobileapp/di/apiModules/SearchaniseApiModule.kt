/*
 * Wires the Searchanise API into Koin: a Retrofit singleton registered under the searchanise
 * qualifier and the SearchaniseRestInterface proxy created from it. Nothing is built until the
 * interface is first injected, and by then the OkHttpClient binding must already exist.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.SearchaniseRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val searchaniseApiModule: Module = module {
    val qualifier = named("searchanise")

    single<Retrofit>(qualifier) {
        provideRetrofit(
            client = get()
        )
    }

    single<SearchaniseRestInterface> {
        provideApiInterface(
            retrofit = get<Retrofit>(named("searchanise"))
        )
    }
}

/**
 * Responses are converted from JSON with a default Gson instance.
 */
private fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
    .baseUrl(AppFeatures.urlSearchanise)
    .addConverterFactory(GsonConverterFactory.create())
    .client(client)
    .build()

private fun provideApiInterface(retrofit: Retrofit): SearchaniseRestInterface = retrofit.create(SearchaniseRestInterface::class.java)
