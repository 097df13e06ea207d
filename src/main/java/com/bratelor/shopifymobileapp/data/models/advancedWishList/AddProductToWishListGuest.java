package com.bratelor.shopifymobileapp.data.models.advancedWishList;

import r8.b_2;

/**
 * Has the same keys as AddProductToWishList minus customer_id and wishlist_ids. Every field is
 * null until set.
 */
public final class AddProductToWishListGuest {
    
    @b_2("product_id")
    private String productId;
    
    @b_2("shop")
    private String shop;
    
    @b_2("uuid")
    private String uuid;
    
    @b_2("variant_id")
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
