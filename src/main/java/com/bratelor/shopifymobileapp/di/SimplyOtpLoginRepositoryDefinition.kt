/*
 * Koin definition lambda creating SimplyOtpLoginRepositoryImpl, typed as SimplyOtpLoginRepository.
 */
package com.bratelor.shopifymobileapp.di

import com.bratelor.shopifymobileapp.data.repository.SimplyOtpLoginRepository
import com.bratelor.shopifymobileapp.data.repository.SimplyOtpLoginRepositoryImpl
import org.koin.core.definition.Definition

/**
 * Takes effect only once a module passes this lambda to single or factory.
 */
val SimplyOtpLoginRepositoryDefinition: Definition<SimplyOtpLoginRepository> = {
    SimplyOtpLoginRepositoryImpl(get())
}
