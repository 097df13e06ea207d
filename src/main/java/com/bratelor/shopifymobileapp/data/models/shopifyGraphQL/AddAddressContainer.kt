package com.bratelor.shopifymobileapp.data.models.shopifyGraphQL

import java.io.Serializable

/** An address typed into the address dialog for a checkout, before it becomes a MailingAddressInput. */
class AddAddressContainer(
    val email: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val company: String?,
    val country: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val province: String?,
    val zip: String?,
) : Serializable
