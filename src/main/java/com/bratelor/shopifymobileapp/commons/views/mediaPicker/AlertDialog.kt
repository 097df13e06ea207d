package com.bratelor.shopifymobileapp.commons.views.mediaPicker

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import com.bratelor.shopifymobileapp.databinding.MediaDailogCommonBinding

/**
 * A two-button message dialog (media_dailog_common). [onClick] gets 1 for the positive button and
 * 0 for the negative one; the dialog closes first. Closing it any other way reports nothing.
 */
class AlertDialog(
    private val activity: Activity,
    private val title: String,
    private val message: String,
    private val positiveText: String,
    private val negativeText: String,
    private val onClick: (Int) -> Unit,
) {
    private var dialog: Dialog? = null

    /** Shows the dialog. */
    fun openDialog() {
        val binding = MediaDailogCommonBinding.inflate(activity.layoutInflater)
        binding.txtTitle.text = title
        binding.txtMsg.text = message
        binding.ok.text = positiveText
        binding.cancel.text = negativeText
        binding.ok.setOnClickListener {
            finishDialog()
            onClick(1)
        }
        binding.cancel.setOnClickListener {
            finishDialog()
            onClick(0)
        }
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            show()
        }
    }

    /** Closes the dialog if it shows. */
    fun finishDialog() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
