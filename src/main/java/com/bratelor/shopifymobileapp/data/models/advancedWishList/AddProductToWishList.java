/*
 * Carries the fields for adding a product to wish lists, with Gson writing each one under its
 * snake_case key; setters fill it and getters read it back unchanged. Ids are held as strings, not
 * numbers. A field left unset stays null, and Gson leaves null fields out of its output unless the
 * Gson instance is set to serialize nulls.
 */
package com.bratelor.shopifymobileapp.data.models.advancedWishList;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class AddProductToWishList {
    
    @SerializedName("customer_id")
    private String customerId;
    
    @SerializedName("product_id")
    private String productId;
    
    @SerializedName("shop")
    private String shop;
    
    @SerializedName("uuid")
    private String uuid;
    
    @SerializedName("variant_id")
    private String variantId;
    
    /**
     * Holds the ids of every target list, so one body can name several wish lists; an empty list
     * is written as an empty JSON array, while null is left out.
     */
    @SerializedName("wishlist_ids")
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
