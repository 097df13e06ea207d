package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.RestockRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [RestockRepository]
 * to be used as singleton
 */
internal val RestockRepositoryDefinition: (Scope, ParametersHolder) -> RestockRepository =
    { scope, _ -> RestockRepository(scope.get(RestServiceProvider::class)) }
