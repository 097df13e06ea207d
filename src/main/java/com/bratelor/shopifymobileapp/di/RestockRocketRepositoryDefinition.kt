package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.RestockRocketRestInterface
import com.bratelor.shopifymobileapp.data.repository.RestockRocketRepository
import com.bratelor.shopifymobileapp.data.repository.RestockRocketRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [RestockRocketRepository]
 * to be used as singleton
 */
internal val RestockRocketRepositoryDefinition: (Scope, ParametersHolder) -> RestockRocketRepository =
    { scope, _ -> RestockRocketRepositoryImpl(scope.get(RestockRocketRestInterface::class)) }
