package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.GlowLoyaltyRestInterface
import com.bratelor.shopifymobileapp.data.repository.GlowLoyaltyRepository
import com.bratelor.shopifymobileapp.data.repository.GlowLoyaltyRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [GlowLoyaltyRepository]
 * to be used as singleton
 */
internal val GlowLoyaltyRepositoryDefinition: (Scope, ParametersHolder) -> GlowLoyaltyRepository =
    { scope, _ -> GlowLoyaltyRepositoryImpl(scope.get(GlowLoyaltyRestInterface::class)) }
