package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.BoostRestInterface
import com.bratelor.shopifymobileapp.data.repository.BoostRepository
import com.bratelor.shopifymobileapp.data.repository.BoostRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [BoostRepository]
 * to be used as singleton
 */
internal val BoostRepositoryDefinition: (Scope, ParametersHolder) -> BoostRepository =
    { scope, _ -> BoostRepositoryImpl(scope.get(BoostRestInterface::class)) }
