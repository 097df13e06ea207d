package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.remote.CreditYardsRestInterface
import com.bratelor.shopifymobileapp.data.repository.CreditYardsRepository
import com.bratelor.shopifymobileapp.data.repository.CreditYardsRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Custom lambda definition
 * to get Instance of [CreditYardsRepository]
 * to be used as singleton
 */
internal val CreditYardsRepositoryDefinition: (Scope, ParametersHolder) -> CreditYardsRepository =
    { scope, _ -> CreditYardsRepositoryImpl(scope.get(CreditYardsRestInterface::class)) }
