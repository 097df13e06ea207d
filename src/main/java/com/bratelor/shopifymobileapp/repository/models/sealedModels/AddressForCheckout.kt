package com.bratelor.shopifymobileapp.repository.models.sealedModels

/** A guest's shipping address for the checkout; nothing is saved. */
object AddressForCheckout : AddressState()
