package com.bratelor.shopifymobileapp.di

import android.content.SharedPreferences
import com.google.gson.Gson
import com.bratelor.shopifymobileapp.repository.repositories.EmailMarketingRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [EmailMarketingRepository]
 * to be used as singleton
 */
internal val EmailMarketingRepositoryDefinition: (DependencyScope, InjectionParameters) -> EmailMarketingRepository =
    { scope, _ -> EmailMarketingRepository(scope.get(null, Gson::class, null), scope.get(null, SharedPreferences::class, null), scope.get(null, RestServiceProvider::class, null)) }
