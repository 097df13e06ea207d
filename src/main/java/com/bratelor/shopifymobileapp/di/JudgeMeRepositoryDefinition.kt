package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.JudgeMeRestInterface
import com.bratelor.shopifymobileapp.data.repository.JudgeMeRepository
import com.bratelor.shopifymobileapp.data.repository.JudgeMeRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [JudgeMeRepository]
 * to be used as singleton
 */
internal val JudgeMeRepositoryDefinition: (Scope, ParametersHolder) -> JudgeMeRepository =
    { scope, _ -> JudgeMeRepositoryImpl(scope.get(JudgeMeRestInterface::class)) }
