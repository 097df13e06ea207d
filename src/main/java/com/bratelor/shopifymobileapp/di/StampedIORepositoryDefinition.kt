package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.StampedIORepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [StampedIORepository]
 * to be used as singleton
 */
internal val StampedIORepositoryDefinition: (Scope, ParametersHolder) -> StampedIORepository =
    { scope, _ -> StampedIORepository(scope.get(RestServiceProvider::class)) }
