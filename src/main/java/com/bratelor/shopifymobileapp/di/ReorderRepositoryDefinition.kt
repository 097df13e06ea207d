package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.ReorderRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [ReorderRepository]
 * to be used as singleton
 */
internal val ReorderRepositoryDefinition: (Scope, ParametersHolder) -> ReorderRepository =
    { scope, _ -> ReorderRepository(scope.get(RestServiceProvider::class)) }
