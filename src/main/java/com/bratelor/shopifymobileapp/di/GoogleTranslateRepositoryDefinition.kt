/*
 * Koin definition lambda that builds the translation repository implementation behind its
 * interface type.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.repository.GoogleTranslateRepository
import com.bratelor.shopifymobileapp.data.repository.GoogleTranslateRepositoryImpl
import org.koin.core.definition.Definition

/**
 * The argument is resolved by type from the container.
 */
val GoogleTranslateRepositoryDefinition: Definition<GoogleTranslateRepository> = {
    GoogleTranslateRepositoryImpl(get())
}
