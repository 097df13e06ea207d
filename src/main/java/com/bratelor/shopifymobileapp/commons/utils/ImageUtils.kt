package com.bratelor.shopifymobileapp.commons.utils

import android.graphics.Bitmap

/** A [width] x [height] bitmap filled with [color]. */
fun createImage(width: Int, height: Int, color: Int): Bitmap =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
