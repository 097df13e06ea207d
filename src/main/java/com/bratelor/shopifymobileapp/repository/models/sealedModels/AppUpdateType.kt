package com.bratelor.shopifymobileapp.repository.models.sealedModels

/** Kind of update prompt: one that must be taken, or one that can be skipped. */
sealed class AppUpdateType
