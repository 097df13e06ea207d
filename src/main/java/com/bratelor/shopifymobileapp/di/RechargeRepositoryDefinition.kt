package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.RechargeRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [RechargeRepository]
 * to be used as singleton
 */
internal val RechargeRepositoryDefinition: (Scope, ParametersHolder) -> RechargeRepository =
    { scope, _ -> RechargeRepository(scope.get(RestServiceProvider::class)) }
