/*
 * Registers with Koin a Retrofit client aimed at the Restock Rocket base URL and the REST
 * interface Retrofit generates from it. Both are lazy singletons: asking for the interface builds
 * the named Retrofit, which takes the OkHttpClient already bound in the graph.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.RestockRocketRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val restockRocketApiModule: Module = module {
    // The lookup below repeats this string, so the two must stay identical or the interface cannot
    // find its Retrofit.
    val qualifier = named("restock-rocket")

    single<Retrofit>(qualifier) {
        provideRetrofit(
            client = get()
        )
    }

    single<RestockRocketRestInterface> {
        provideApiInterface(
            retrofit = get<Retrofit>(named("restock-rocket"))
        )
    }
}

private fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
    .baseUrl(AppFeatures.urlRestockRocket)
    .addConverterFactory(GsonConverterFactory.create())
    .client(client)
    .build()

private fun provideApiInterface(retrofit: Retrofit): RestockRocketRestInterface = retrofit.create(RestockRocketRestInterface::class.java)
