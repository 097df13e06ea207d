package com.bratelor.shopifymobileapp.repository.models.sealedModels

/** What the address dialog is for: which form it shows and where the address goes. */
sealed class AddressState
