package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

/** Reply of GET variants/{id}.json. */
class VariantInventoryResponse {
    var variant: VariantInventory? = null
}
