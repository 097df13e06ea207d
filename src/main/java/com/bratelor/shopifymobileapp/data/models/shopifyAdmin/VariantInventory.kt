package com.bratelor.shopifymobileapp.data.models.shopifyAdmin

import com.google.gson.annotations.SerializedName

/**
 * Stock of a variant: [inventoryManagement] is null when stock is not tracked; [policy] "deny"
 * stops selling at [quantity] 0, "continue" sells on.
 */
class VariantInventory {
    @SerializedName("id")
    var variantId: String? = null

    @SerializedName("inventory_management")
    var inventoryManagement: String? = null

    @SerializedName("inventory_policy")
    var policy: String? = null

    @SerializedName("inventory_quantity")
    var quantity: Int? = null
}
