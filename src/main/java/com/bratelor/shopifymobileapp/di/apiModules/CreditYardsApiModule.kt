/*
 * Registers the credit yards REST interface in Koin on top of its own Retrofit singleton,
 * qualified "creditYards". Its calls share the injected OkHttpClient's settings but use a separate
 * base URL.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.CreditYardsRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import okhttp3.OkHttpClient
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val creditYardsApiModule = module {

    // 1 . create retrofit Instance
    single<Retrofit>(StringQualifier(
        "creditYards"
    )) {
        provideRetrofit(
            get()
        )
    }


    // 2 . create interface for call
    single<CreditYardsRestInterface> {
        provideApiInterface(
            get(StringQualifier(
                "creditYards"
            ))
        )
    }

}

/**
 * retrofit.create returns a proxy whose methods become HTTP calls, following the interface's
 * annotations.
 */
private  fun provideApiInterface(retrofit: Retrofit): CreditYardsRestInterface {
    return retrofit.create(
        CreditYardsRestInterface::class.java
    )
}


private fun provideRetrofit(dependantModel: OkHttpClient): Retrofit {
    return Retrofit.Builder().apply {
        baseUrl(AppFeatures.urlCreditYards)
        addConverterFactory(GsonConverterFactory.create())
        // Attaches the injected client; without this call, Retrofit would build its own default
        // OkHttpClient.
        client(dependantModel)
    }.build()
}
