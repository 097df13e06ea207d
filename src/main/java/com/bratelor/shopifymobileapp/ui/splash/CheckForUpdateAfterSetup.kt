package com.bratelor.shopifymobileapp.ui.splash

/**
 * Extension function to check for app updates as part of the multi-currency setup.
 */
internal fun SplashActivity.checkForUpdateAfterSetup() {
    // Only delegates; this hook adds no setup of its own.
    this.checkForUpdate()
}
