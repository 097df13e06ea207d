/*
 * Keeps one reusable progress dialog per activity and posts both calls to the UI thread, so show
 * and hide run in call order.
 */
package com.bratelor.shopifymobileapp.commons.utils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity

/** A plain, non-cancelable progress dialog over the activity. Safe to call from any thread. */
class ProgressUtil(private val activity: FragmentActivity) {

    private var dialog: Dialog? = null

    fun show() {
        activity.runOnUiThread {
            // Skips a finishing or destroyed activity and a dialog that already shows, so repeated
            // show calls stack nothing.
            if (activity.isFinishing || activity.isDestroyed || dialog?.isShowing == true) return@runOnUiThread
            val progressDialog = dialog ?: Dialog(activity).apply {
                setContentView(ProgressBar(activity))
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog = progressDialog
            progressDialog.show()
        }
    }

    fun hide() {
        activity.runOnUiThread {
            // Skips the dismiss once the activity is destroyed.
            if (dialog?.isShowing == true && !activity.isDestroyed) dialog?.dismiss()
        }
    }
}
