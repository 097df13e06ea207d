package com.bratelor.shopifymobileapp.repository.models.sealedModels

/** A new address for the signed-in customer's address book. */
object AddAddressGraphQL : AddressState()
