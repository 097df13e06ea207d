package com.bratelor.shopifymobileapp.data.models.advancedWishList;

import java.io.Serializable;

import r8.b_2;

/**
 * Serializable, so every non-transient field travels with the object, isSelected included.
 */
public final class AdvancedWishListModel implements Serializable {
    
    @b_2("can_share_wishlist")
    private boolean canShareWishList;
    
    @b_2("customer_id")
    private String customerId;
    
    /**
     * id and uniqueIdentifier come from separate keys and are kept apart.
     */
    @b_2("id")
    private String id;
    
    @b_2("is_default")
    private boolean isDefault;
    /**
     * Has no key, unlike its neighbours. It holds local selection state and starts false.
     */
    private boolean isSelected;
    
    @b_2("is_subscribed")
    private boolean isSubscribed;
    
    @b_2("name")
    private String name;
    
    @b_2("shop_id")
    private String shopId;
    
    @b_2("subscribed_email")
    private String subscribedEmail;
    
    @b_2("subscribed_on")
    private String subscribedOn;
    
    /**
     * Held as a String, not a number; parse it before doing arithmetic.
     */
    @b_2("total_products")
    private String totalProducts;
    
    @b_2("unique_identifier")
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

    public final boolean isDefault() {
        return this.isDefault;
    }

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

    /**
     * Named setDefault although the field is isDefault.
     */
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
