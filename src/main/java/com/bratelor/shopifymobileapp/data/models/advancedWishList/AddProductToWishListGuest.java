/*
 * Carries the fields for adding a product to a wish list without a customer: product and variant
 * ids, the shop and a uuid, each a string that Gson writes under its snake_case key. It has
 * neither a customer id nor a list of wish-list ids, so no target list is named in the body.
 */
package com.bratelor.shopifymobileapp.data.models.advancedWishList;

import com.google.gson.annotations.SerializedName;

public final class AddProductToWishListGuest {
    
    @SerializedName("product_id")
    private String productId;
    
    @SerializedName("shop")
    private String shop;
    
    @SerializedName("uuid")
    private String uuid;
    
    @SerializedName("variant_id")
    private String variantId;

    public final String getProductId() {
        return this.productId;
    }

    public final String getShop() {
        return this.shop;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getVariantId() {
        return this.variantId;
    }

    public final void setProductId(String str) {
        this.productId = str;
    }

    public final void setShop(String str) {
        this.shop = str;
    }

    public final void setUuid(String str) {
        this.uuid = str;
    }

    public final void setVariantId(String str) {
        this.variantId = str;
    }
}
