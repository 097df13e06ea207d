package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.GrowaveRestInterface
import com.bratelor.shopifymobileapp.data.repository.GrowaveRepository
import com.bratelor.shopifymobileapp.data.repository.GrowaveRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [GrowaveRepository]
 * to be used as singleton
 */
internal val GrowaveRepositoryDefinition: (Scope, ParametersHolder) -> GrowaveRepository =
    { scope, _ -> GrowaveRepositoryImpl(scope.get(GrowaveRestInterface::class)) }
