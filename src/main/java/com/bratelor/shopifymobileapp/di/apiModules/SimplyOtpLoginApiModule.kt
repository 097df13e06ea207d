/*
 * Registers a Koin singleton Retrofit, qualified as simply-otp-login and using Gson conversion,
 * then builds the OTP login REST interface from it.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import com.bratelor.shopifymobileapp.data.remote.SimplyOtpLoginRestInterface
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit

val simplyOtpLoginApiModule = module {

    fun provideApiInterface(retrofit: Retrofit): SimplyOtpLoginRestInterface {
        return retrofit.create(SimplyOtpLoginRestInterface::class.java)
    }

    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Retrofit rejects a base URL whose path lacks a trailing slash, so urlOtpLogin must end
        // with one.
        return Retrofit.Builder()
            .baseUrl(AppFeatures.urlOtpLogin)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    // Provide OTP login Retrofit
    single(qualifier = qualifier("simply-otp-login")) { provideRetrofit(get()) }
    // Resolving this interface first needs the qualified Retrofit, which in turn needs an
    // OkHttpClient in the Koin graph.
    single { provideApiInterface(get(qualifier("simply-otp-login"))) }

}
