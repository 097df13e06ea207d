package com.bratelor.shopifymobileapp.commons.views.mediaPicker.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Vibrator

/** Screen and device helpers of the media picker. */
object Utility {
    /** Screen height in pixels, set by [getScreenSize]. */
    @JvmField
    var HEIGHT = 0

    /** Reads the screen height of [activity] into [HEIGHT]. */
    @JvmStatic
    fun getScreenSize(activity: Activity) {
        HEIGHT = activity.resources.displayMetrics.heightPixels
    }

    /** Vibrates once for [milliseconds] (above 0), as the camera does on a capture. */
    @JvmStatic
    fun vibe(context: Context, milliseconds: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffectFactory.createOneShot(milliseconds))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds)
        }
    }
}
