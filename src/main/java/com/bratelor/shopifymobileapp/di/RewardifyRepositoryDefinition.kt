package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.RewardifyRestInterface
import com.bratelor.shopifymobileapp.data.repository.RewardifyRepository
import com.bratelor.shopifymobileapp.data.repository.RewardifyRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [RewardifyRepository]
 * to be used as singleton
 */
internal val RewardifyRepositoryDefinition: (Scope, ParametersHolder) -> RewardifyRepository =
    { scope, _ -> RewardifyRepositoryImpl(scope.get(RewardifyRestInterface::class)) }
