/*
 * Sends every request of PhotoLoader through Glide, bound to the stored context. Each method
 * builds one request and ends with into(imageView), so a new load replaces the one pending on that
 * view.
 */
package com.bratelor.shopifymobileapp.commons.photoLoader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bratelor.shopifymobileapp.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** [PhotoLoader] on Glide. */
class GlidePhotoLoader(private val context: Context) : PhotoLoader {

    override fun loadImageUrl(url: String?, imageView: ImageView) {
        // Uses the app placeholder both while the image loads and as the image shown on failure.
        loadImageUrl(url, imageView, R.drawable.place_holder, R.drawable.place_holder)
    }

    override fun loadImageUrl(url: String?, imageView: ImageView, placeholder: Int, error: Int) {
        // Caches source and transformed images on disk; fallback shows the error drawable for a
        // null url, while error covers a failed load.
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .error(error)
            .fallback(error)
            .into(imageView)
    }

    override fun loadBitmap(bitmap: Bitmap?, imageView: ImageView) {
        Glide.with(context)
            .load(bitmap)
            .into(imageView)
    }

    override fun loadBitmapWithCircleCrop(bitmap: Bitmap?, imageView: ImageView) {
        // circleCropTransform crops the bitmap to a circle that fits the view.
        Glide.with(context)
            .load(bitmap)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }

    override fun loadFilledWishListIcon(imageView: ImageView) {
        Glide.with(context)
            .load(R.drawable.ic_wishlist_filled)
            .into(imageView)
    }

    override fun loadBorderedWishListIcon(imageView: ImageView) {
        Glide.with(context)
            .load(R.drawable.ic_wishlist_bordered)
            .into(imageView)
    }
}
