/*
 * Represents one product entry in a wish list as Gson reads it: ids, handle, title, vendor, image,
 * price, description, stock, status and inventory data, plus an added_on string. Each field has a
 * plain getter and setter with no checks or conversion.
 */
package com.bratelor.shopifymobileapp.data.models.advancedWishList;

import com.google.gson.annotations.SerializedName;

public final class AdvancedWishListProduct {
    
    @SerializedName("added_on")
    private String addedOn;
    
    /**
     * Integer rather than int, so an absent key stays null instead of 0 and callers must check for
     * null before unboxing; the same holds for status and totalInventory.
     */
    @SerializedName("guest_wishlist_counts")
    private Integer guestWishListCounts;
    
    @SerializedName("handle")
    private String handle;
    
    @SerializedName("id")
    private String id;
    
    @SerializedName("image")
    private String image;
    
    /**
     * A primitive boolean, so a missing in_stock key reads as false, which looks the same as an
     * explicit out-of-stock value.
     */
    @SerializedName("in_stock")
    private boolean inStock;
    
    /**
     * Price is held as text, so a JSON number arrives as its digits and no currency or decimal
     * handling happens here.
     */
    @SerializedName("price")
    private String price;
    
    @SerializedName("product_id")
    private String productId;
    
    @SerializedName("short_description")
    private String shortDescription;
    
    @SerializedName("status")
    private Integer status;
    
    @SerializedName("title")
    private String title;
    
    @SerializedName("total_inventory")
    private Integer totalInventory;
    
    @SerializedName("variant_id")
    private String variantId;
    /**
     * Starts as "-" so a reply without variant_options still yields a displayable value; Gson
     * builds the object through its implicit no-arg constructor, which runs this initializer
     * first, but an explicit JSON null overwrites it with null.
     */
    @SerializedName("variant_options")
    private String variantOptions = "-";
    
    @SerializedName("vendor")
    private String vendor;

    public final String getAddedOn() {
        return this.addedOn;
    }

    public final Integer getGuestWishListCounts() {
        return this.guestWishListCounts;
    }

    public final String getHandle() {
        return this.handle;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final boolean getInStock() {
        return this.inStock;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getTotalInventory() {
        return this.totalInventory;
    }

    public final String getVariantId() {
        return this.variantId;
    }

    public final String getVariantOptions() {
        return this.variantOptions;
    }

    public final String getVendor() {
        return this.vendor;
    }

    public final void setAddedOn(String str) {
        this.addedOn = str;
    }

    public final void setGuestWishListCounts(Integer num) {
        this.guestWishListCounts = num;
    }

    public final void setHandle(String str) {
        this.handle = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    public final void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setProductId(String str) {
        this.productId = str;
    }

    public final void setShortDescription(String str) {
        this.shortDescription = str;
    }

    public final void setStatus(Integer num) {
        this.status = num;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setTotalInventory(Integer num) {
        this.totalInventory = num;
    }

    public final void setVariantId(String str) {
        this.variantId = str;
    }

    /**
     * Setting null here replaces the dash default, so getVariantOptions can then return null.
     */
    public final void setVariantOptions(String str) {
        this.variantOptions = str;
    }

    public final void setVendor(String str) {
        this.vendor = str;
    }
}
