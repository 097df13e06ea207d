/*
 * Represents one wish list as Gson reads it, with ids, name, shop, subscription details and a
 * product count, plus an isSelected flag that callers can set locally. Boolean fields default to
 * false and string fields to null when their keys are missing. Implementing Serializable lets
 * whole instances go through Java serialization.
 */
package com.bratelor.shopifymobileapp.data.models.advancedWishList;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class AdvancedWishListModel implements Serializable {
    
    @SerializedName("can_share_wishlist")
    private boolean canShareWishList;
    
    @SerializedName("customer_id")
    private String customerId;
    
    @SerializedName("id")
    private String id;
    
    @SerializedName("is_default")
    private boolean isDefault;
    /**
     * Has no SerializedName, so Gson maps it under its own field name isSelected unless the Gson
     * instance excludes it; unlike the other fields it has no snake_case key.
     */
    private boolean isSelected;
    
    @SerializedName("is_subscribed")
    private boolean isSubscribed;
    
    @SerializedName("name")
    private String name;
    
    @SerializedName("shop_id")
    private String shopId;
    
    @SerializedName("subscribed_email")
    private String subscribedEmail;
    
    @SerializedName("subscribed_on")
    private String subscribedOn;
    
    /**
     * The product count is held as a String, so a JSON number arrives as its digits and any
     * arithmetic or comparison needs parsing first.
     */
    @SerializedName("total_products")
    private String totalProducts;
    
    @SerializedName("unique_identifier")
    private String uniqueIdentifier;

    public final boolean getCanShareWishList() {
        return this.canShareWishList;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShopId() {
        return this.shopId;
    }

    public final String getSubscribedEmail() {
        return this.subscribedEmail;
    }

    public final String getSubscribedOn() {
        return this.subscribedOn;
    }

    public final String getTotalProducts() {
        return this.totalProducts;
    }

    public final String getUniqueIdentifier() {
        return this.uniqueIdentifier;
    }

    /**
     * The accessors for the is_default flag are named isDefault and setDefault, following the bean
     * pattern for a boolean rather than the field name.
     */
    public final boolean isDefault() {
        return this.isDefault;
    }

    /**
     * Starts false for every freshly parsed list unless the JSON carries an isSelected key.
     */
    public final boolean isSelected() {
        return this.isSelected;
    }

    public final boolean isSubscribed() {
        return this.isSubscribed;
    }

    public final void setCanShareWishList(boolean canShareWishList) {
        this.canShareWishList = canShareWishList;
    }

    public final void setCustomerId(String str) {
        this.customerId = str;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setShopId(String str) {
        this.shopId = str;
    }

    public final void setSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public final void setSubscribedEmail(String str) {
        this.subscribedEmail = str;
    }

    public final void setSubscribedOn(String str) {
        this.subscribedOn = str;
    }

    public final void setTotalProducts(String str) {
        this.totalProducts = str;
    }

    public final void setUniqueIdentifier(String str) {
        this.uniqueIdentifier = str;
    }
}
