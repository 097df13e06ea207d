package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.POVDRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [POVDRepository]
 * to be used as singleton
 */
internal val POVDRepositoryDefinition: (Scope, ParametersHolder) -> POVDRepository =
    { scope, _ -> POVDRepository(scope.get(RestServiceProvider::class)) }
