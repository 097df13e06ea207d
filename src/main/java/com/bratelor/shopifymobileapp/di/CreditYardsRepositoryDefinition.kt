package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.CreditYardsRestInterface
import com.bratelor.shopifymobileapp.data.repository.CreditYardsRepository
import com.bratelor.shopifymobileapp.data.repository.CreditYardsRepositoryImpl
import dependency.DependencyScope
import parameters.InjectionParameters

/**
 * Custom lambda definition
 * to get Instance of [CreditYardsRepository]
 * to be used as singleton
 */
internal val CreditYardsRepositoryDefinition: (DependencyScope, InjectionParameters) -> CreditYardsRepository =
    { scope, _ -> CreditYardsRepositoryImpl(scope.get(null, CreditYardsRestInterface::class, null)) }
