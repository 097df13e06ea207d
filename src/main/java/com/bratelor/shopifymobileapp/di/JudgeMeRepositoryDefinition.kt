package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.JudgeMeRestInterface
import com.bratelor.shopifymobileapp.data.repository.JudgeMeRepository
import com.bratelor.shopifymobileapp.data.repository.JudgeMeRepositoryImpl
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [JudgeMeRepository]
 * to be used as singleton
 */
internal val JudgeMeRepositoryDefinition: (DependencyScope, InjectionParameters) -> JudgeMeRepository =
    { scope, _ -> JudgeMeRepositoryImpl(scope.get(null, JudgeMeRestInterface::class, null)) }
