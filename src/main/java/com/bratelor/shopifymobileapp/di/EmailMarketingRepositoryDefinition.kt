package com.bratelor.shopifymobileapp.di

import android.content.SharedPreferences
import com.google.gson.Gson
import com.bratelor.shopifymobileapp.repository.repositories.EmailMarketingRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [EmailMarketingRepository]
 * to be used as singleton
 */
internal val EmailMarketingRepositoryDefinition: (Scope, ParametersHolder) -> EmailMarketingRepository =
    { scope, _ -> EmailMarketingRepository(scope.get(Gson::class), scope.get(SharedPreferences::class), scope.get(RestServiceProvider::class)) }
