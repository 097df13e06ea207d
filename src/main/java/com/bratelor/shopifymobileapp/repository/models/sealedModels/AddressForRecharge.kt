package com.bratelor.shopifymobileapp.repository.models.sealedModels

import com.bratelor.shopifymobileapp.repository.models.responseModel.RechargeAddress

/** Editing the shipping [address] of a Recharge subscription. */
class AddressForRecharge(val address: RechargeAddress) : AddressState()
