package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.GlowLoyaltyRestInterface
import com.bratelor.shopifymobileapp.data.repository.GlowLoyaltyRepository
import com.bratelor.shopifymobileapp.data.repository.GlowLoyaltyRepositoryImpl
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [GlowLoyaltyRepository]
 * to be used as singleton
 */
internal val GlowLoyaltyRepositoryDefinition: (DependencyScope, InjectionParameters) -> GlowLoyaltyRepository =
    { scope, _ -> GlowLoyaltyRepositoryImpl(scope.get(null, GlowLoyaltyRestInterface::class, null)) }
