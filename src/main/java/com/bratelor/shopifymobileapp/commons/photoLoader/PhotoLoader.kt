package com.bratelor.shopifymobileapp.commons.photoLoader

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Loads images into views. */
interface PhotoLoader {
    /** Shows the app placeholder while loading and when the url is missing or fails. */
    fun loadImageUrl(url: String?, imageView: ImageView)

    fun loadImageUrl(url: String?, imageView: ImageView, @DrawableRes placeholder: Int, @DrawableRes error: Int)

    fun loadBitmap(bitmap: Bitmap?, imageView: ImageView)

    fun loadBitmapWithCircleCrop(bitmap: Bitmap?, imageView: ImageView)

    /** The wishlist heart of a product on the wishlist. */
    fun loadFilledWishListIcon(imageView: ImageView)

    /** The wishlist heart of a product not on the wishlist. */
    fun loadBorderedWishListIcon(imageView: ImageView)
}
