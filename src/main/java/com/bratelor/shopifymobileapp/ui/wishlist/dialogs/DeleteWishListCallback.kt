package com.bratelor.shopifymobileapp.ui.wishlist.dialogs

/** Told when the user confirms deleting a wishlist in DeleteWishListDialog. */
interface DeleteWishListCallback {
    fun onDelete()
}
