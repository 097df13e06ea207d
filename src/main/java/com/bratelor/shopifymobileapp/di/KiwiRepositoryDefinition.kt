package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.KiwiRestInterface
import com.bratelor.shopifymobileapp.data.repository.KiwiRepository
import com.bratelor.shopifymobileapp.data.repository.KiwiRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [KiwiRepository]
 * to be used as singleton
 */
internal val KiwiRepositoryDefinition: (Scope, ParametersHolder) -> KiwiRepository =
    { scope, _ -> KiwiRepositoryImpl(scope.get(KiwiRestInterface::class)) }
