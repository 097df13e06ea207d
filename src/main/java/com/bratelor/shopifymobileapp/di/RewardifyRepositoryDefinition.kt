package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.RewardifyRestInterface
import com.bratelor.shopifymobileapp.data.repository.RewardifyRepository
import com.bratelor.shopifymobileapp.data.repository.RewardifyRepositoryImpl
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [RewardifyRepository]
 * to be used as singleton
 */
internal val RewardifyRepositoryDefinition: (DependencyScope, InjectionParameters) -> RewardifyRepository =
    { scope, _ -> RewardifyRepositoryImpl(scope.get(null, RewardifyRestInterface::class, null)) }
