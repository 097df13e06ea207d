package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.ReturnPrimeRestInterface
import com.bratelor.shopifymobileapp.data.repository.ReturnPrimeRepository
import com.bratelor.shopifymobileapp.data.repository.ReturnPrimeRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [ReturnPrimeRepository]
 * to be used as singleton
 */
internal val ReturnPrimeRepositoryDefinition: (Scope, ParametersHolder) -> ReturnPrimeRepository =
    { scope, _ -> ReturnPrimeRepositoryImpl(scope.get(ReturnPrimeRestInterface::class)) }
