/*
 * Holds the wish-list feature's display texts as one Gson-mapped object: each of the thirty-two
 * fields is a String bound to a snake_case key, with a plain getter and setter and no logic.
 * Callers read labels, prompts and messages from it after deserialization. A key absent from the
 * JSON leaves its field null, so any getter may return null and callers need a fallback before
 * showing the text.
 */
package com.bratelor.shopifymobileapp.data.models.advancedWishList;

import com.google.gson.annotations.SerializedName;

public final class AdvancedWishListLanguage {
    
    @SerializedName("add_product")
    private String addProduct;
    
    @SerializedName("button_text")
    private String buttonText;
    
    /**
     * Kept as text although the key reads like a flag: Gson's string adapter turns a JSON true or
     * false into the text "true" or "false", so callers must compare strings rather than test a
     * boolean.
     */
    @SerializedName("can_subscribe_wishlist")
    private String canSubscribeWishList;
    
    @SerializedName("choose")
    private String choose;
    
    @SerializedName("create")
    private String create;
    
    @SerializedName("delete")
    private String delete;
    
    @SerializedName("delete_no")
    private String deleteNo;
    
    /**
     * The key is delete_wishlist_text while the field and its accessors say deleteWishList; the
     * annotation, not the field name, decides which key Gson matches.
     */
    @SerializedName("delete_wishlist_text")
    private String deleteWishList;
    
    @SerializedName("delete_yes")
    private String deleteYes;
    
    @SerializedName("empty_wishlist")
    private String emptyWishList;
    
    @SerializedName("for_guest_login_disabled")
    private String forGuestLoginDisabled;
    
    @SerializedName("for_item_removed")
    private String forItemRemoved;
    
    @SerializedName("for_login_users")
    private String forLoginUsers;
    
    @SerializedName("input_field")
    private String inputField;
    
    @SerializedName("input_field_text")
    private String inputFieldText;
    
    /**
     * log_in and login are separate keys held in separate fields, logIn and login, which differ
     * only by letter case, so pick the accessor by the key it serves.
     */
    @SerializedName("log_in")
    private String logIn;
    
    @SerializedName("login")
    private String login;
    
    /**
     * Held as text, so a numeric limit in the JSON arrives as its digits and must be parsed before
     * any comparison with a list count.
     */
    @SerializedName("max_wishlist_limit")
    private String maxWishListLimit;
    
    @SerializedName("move_to_cart")
    private String moveToCart;
    
    @SerializedName("my")
    private String my;
    
    @SerializedName("new_wishlist_text")
    private String newWishListText;
    
    @SerializedName("out_of_stock")
    private String outOfStock;
    
    @SerializedName("product_detail")
    private String productDetail;
    
    @SerializedName("product_variant_detail")
    private String productVariantDetail;
    
    @SerializedName("save_for_later")
    private String saveForLater;
    
    @SerializedName("share")
    private String share;
    
    @SerializedName("subscribe")
    private String subscribe;
    
    @SerializedName("subscribe_message")
    private String subscribeMessage;
    
    @SerializedName("subscribed")
    private String subscribed;
    
    @SerializedName("title")
    private String title;
    
    @SerializedName("wishlist")
    private String wishList;
    
    @SerializedName("without_login")
    private String withoutLogin;

    /**
     * Every getter returns its stored field directly, so each returns null when the key was absent
     * or explicitly null in the JSON.
     */
    public final String getAddProduct() {
        return this.addProduct;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    /**
     * Returns the flag as text, for example "true", never as a boolean.
     */
    public final String getCanSubscribeWishList() {
        return this.canSubscribeWishList;
    }

    public final String getChoose() {
        return this.choose;
    }

    public final String getCreate() {
        return this.create;
    }

    public final String getDelete() {
        return this.delete;
    }

    public final String getDeleteNo() {
        return this.deleteNo;
    }

    public final String getDeleteWishList() {
        return this.deleteWishList;
    }

    public final String getDeleteYes() {
        return this.deleteYes;
    }

    public final String getEmptyWishList() {
        return this.emptyWishList;
    }

    public final String getForGuestLoginDisabled() {
        return this.forGuestLoginDisabled;
    }

    public final String getForItemRemoved() {
        return this.forItemRemoved;
    }

    public final String getForLoginUsers() {
        return this.forLoginUsers;
    }

    public final String getInputField() {
        return this.inputField;
    }

    public final String getInputFieldText() {
        return this.inputFieldText;
    }

    /**
     * Returns the text of the log_in key; getLogin below reads the separate login key.
     */
    public final String getLogIn() {
        return this.logIn;
    }

    public final String getLogin() {
        return this.login;
    }

    /**
     * Returns the limit as text; a JSON 10 comes back as "10", and a missing key gives null, not
     * zero.
     */
    public final String getMaxWishListLimit() {
        return this.maxWishListLimit;
    }

    public final String getMoveToCart() {
        return this.moveToCart;
    }

    public final String getMy() {
        return this.my;
    }

    public final String getNewWishListText() {
        return this.newWishListText;
    }

    public final String getOutOfStock() {
        return this.outOfStock;
    }

    public final String getProductDetail() {
        return this.productDetail;
    }

    public final String getProductVariantDetail() {
        return this.productVariantDetail;
    }

    public final String getSaveForLater() {
        return this.saveForLater;
    }

    public final String getShare() {
        return this.share;
    }

    public final String getSubscribe() {
        return this.subscribe;
    }

    public final String getSubscribeMessage() {
        return this.subscribeMessage;
    }

    public final String getSubscribed() {
        return this.subscribed;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getWishList() {
        return this.wishList;
    }

    public final String getWithoutLogin() {
        return this.withoutLogin;
    }

    /**
     * Setters store the value as given, with no trimming or null check, so a later getter returns
     * exactly that reference.
     */
    public final void setAddProduct(String str) {
        this.addProduct = str;
    }

    public final void setButtonText(String str) {
        this.buttonText = str;
    }

    public final void setCanSubscribeWishList(String str) {
        this.canSubscribeWishList = str;
    }

    public final void setChoose(String str) {
        this.choose = str;
    }

    public final void setCreate(String str) {
        this.create = str;
    }

    public final void setDelete(String str) {
        this.delete = str;
    }

    public final void setDeleteNo(String str) {
        this.deleteNo = str;
    }

    /**
     * Writes the field that Gson maps to delete_wishlist_text.
     */
    public final void setDeleteWishList(String str) {
        this.deleteWishList = str;
    }

    public final void setDeleteYes(String str) {
        this.deleteYes = str;
    }

    public final void setEmptyWishList(String str) {
        this.emptyWishList = str;
    }

    public final void setForGuestLoginDisabled(String str) {
        this.forGuestLoginDisabled = str;
    }

    public final void setForItemRemoved(String str) {
        this.forItemRemoved = str;
    }

    public final void setForLoginUsers(String str) {
        this.forLoginUsers = str;
    }

    public final void setInputField(String str) {
        this.inputField = str;
    }

    public final void setInputFieldText(String str) {
        this.inputFieldText = str;
    }

    public final void setLogIn(String str) {
        this.logIn = str;
    }

    /**
     * Sets the login key's text only; the log_in text is changed through setLogIn.
     */
    public final void setLogin(String str) {
        this.login = str;
    }

    public final void setMaxWishListLimit(String str) {
        this.maxWishListLimit = str;
    }

    public final void setMoveToCart(String str) {
        this.moveToCart = str;
    }

    public final void setMy(String str) {
        this.my = str;
    }

    public final void setNewWishListText(String str) {
        this.newWishListText = str;
    }

    public final void setOutOfStock(String str) {
        this.outOfStock = str;
    }

    public final void setProductDetail(String str) {
        this.productDetail = str;
    }

    public final void setProductVariantDetail(String str) {
        this.productVariantDetail = str;
    }

    public final void setSaveForLater(String str) {
        this.saveForLater = str;
    }

    public final void setShare(String str) {
        this.share = str;
    }

    public final void setSubscribe(String str) {
        this.subscribe = str;
    }

    public final void setSubscribeMessage(String str) {
        this.subscribeMessage = str;
    }

    public final void setSubscribed(String str) {
        this.subscribed = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setWishList(String str) {
        this.wishList = str;
    }

    /**
     * Passing null here, as with every setter, blanks the label, and its getter then returns null.
     */
    public final void setWithoutLogin(String str) {
        this.withoutLogin = str;
    }
}
