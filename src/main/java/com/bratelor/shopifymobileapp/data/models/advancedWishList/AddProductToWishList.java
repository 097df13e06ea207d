package com.bratelor.shopifymobileapp.data.models.advancedWishList;

import java.util.ArrayList;

import r8.b_2;

/**
 * Adds customer_id and wishlist_ids to the four fields of the guest variant. Every field stays
 * null until set.
 */
public final class AddProductToWishList {
    
    @b_2("customer_id")
    private String customerId;
    
    @b_2("product_id")
    private String productId;
    
    @b_2("shop")
    private String shop;
    
    @b_2("uuid")
    private String uuid;
    
    @b_2("variant_id")
    private String variantId;
    
    /**
     * The field name and its key differ in spelling; keep the "wishlist_ids" string when renaming.
     */
    @b_2("wishlist_ids")
    private ArrayList<String> wishListIds;

    public final String getCustomerId() {
        return this.customerId;
    }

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

    public final ArrayList<String> getWishListIds() {
        return this.wishListIds;
    }

    public final void setCustomerId(String str) {
        this.customerId = str;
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

    public final void setWishListIds(ArrayList<String> arrayList) {
        this.wishListIds = arrayList;
    }
}
