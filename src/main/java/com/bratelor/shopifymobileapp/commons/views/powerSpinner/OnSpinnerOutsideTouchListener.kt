package com.bratelor.shopifymobileapp.commons.views.powerSpinner

import android.view.MotionEvent
import android.view.View

/** Told when a touch lands outside the open list. */
fun interface OnSpinnerOutsideTouchListener {
    fun onSpinnerOutsideTouch(view: View, event: MotionEvent)
}
