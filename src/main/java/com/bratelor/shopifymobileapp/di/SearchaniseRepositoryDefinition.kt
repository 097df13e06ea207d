package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.SearchaniseRestInterface
import com.bratelor.shopifymobileapp.data.repository.SearchaniseRepository
import com.bratelor.shopifymobileapp.data.repository.SearchaniseRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [SearchaniseRepository]
 * to be used as singleton
 */
internal val SearchaniseRepositoryDefinition: (Scope, ParametersHolder) -> SearchaniseRepository =
    { scope, _ -> SearchaniseRepositoryImpl(scope.get(SearchaniseRestInterface::class)) }
