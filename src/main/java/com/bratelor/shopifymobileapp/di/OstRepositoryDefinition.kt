/*
 * Koin definition lambda that builds the OSTRepository from the container.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.repository.repositories.OSTRepository
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import org.koin.core.definition.Definition

/**
 * The explicit type argument makes Koin resolve a RestServiceProvider.
 */
val OstRepositoryDefinition: Definition<OSTRepository> = {
    OSTRepository(get<RestServiceProvider>())
}
