package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.ReturnPrimeRestInterface
import com.bratelor.shopifymobileapp.data.repository.ReturnPrimeRepository
import com.bratelor.shopifymobileapp.data.repository.ReturnPrimeRepositoryImpl
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [ReturnPrimeRepository]
 * to be used as singleton
 */
internal val ReturnPrimeRepositoryDefinition: (DependencyScope, InjectionParameters) -> ReturnPrimeRepository =
    { scope, _ -> ReturnPrimeRepositoryImpl(scope.get(null, ReturnPrimeRestInterface::class, null)) }
