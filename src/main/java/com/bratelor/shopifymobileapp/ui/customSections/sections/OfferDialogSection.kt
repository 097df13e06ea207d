/*
 * Schedules a full-screen promotional dialog at most once per calendar day, tracking the days it
 * was shown in the given SharedPreferences. showOfferDialog builds and fills the dialog right
 * away, but only displays it when a seven-second CountDownTimer finishes and the activity's window
 * is still on screen. Showing it records today's key and removes the key named by
 * Utils.previousDate. If the window is hidden at that moment, no flag is written, so a later call
 * on the same day can try again. Shop now dismisses the dialog and follows the section link.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.app.Dialog
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.setTextFontSizeColor
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.ui.commons.globalClickManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OfferDialogSection(
    private val context: FragmentActivity,
    private val preference: SharedPreferences,
) {
    /**
     * shows offer dialog
     * @param data AppSectionData-> the section data [item]
     */
    fun showOfferDialog(data: AppSectionData) {
        // The key is the current day formatted in the default locale, so each new day gives a new
        // key and makes the dialog eligible again.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val date = dateFormat.format(Date())
        if (!preference.getBoolean(date, false)) {
            val dialog = Dialog(context, R.style.CustomDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside taps are ignored, so the dialog's own buttons are the only
            // way out.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_offer_pop_up)
            dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            val ivOffer = dialog.findViewById(R.id.ivOffer) as ImageView
            val tvLabelSale = dialog.findViewById(R.id.tvLabelSale) as TextView
            val tvDiscount = dialog.findViewById(R.id.tvDiscount) as TextView
            val btnShopNow = dialog.findViewById(R.id.btnShopNow) as MaterialButton
            val ivClosePopUp = dialog.findViewById(R.id.ivClosePopUp) as ImageView
            val bgView = dialog.findViewById(R.id.bg_view) as View
            tvLabelSale.setTextFontSizeColor(context, BaseApplication.getAppSubHeadingFont())
            tvDiscount.setTextFontSizeColor(context, BaseApplication.getAppBodyFont())
            try {
                bgView.bgColor(data.overlayColor)
                // Opacity is a percentage: 60 becomes alpha 0.6. A null opacity throws at !!, and
                // any failure here, including one from bgColor, falls back to alpha 0.4.
                bgView.alpha = data.overlayOpacity?.toFloat()!! / 100
            } catch (e: Exception) {
                e.printStackTrace()
                bgView.alpha = 0.4F
            }
            // A missing title, subtitle or button text hides that view; unlike the newsletter
            // section, an empty string is still shown.
            data.buttonText?.let {
                btnShopNow.text = it
            } ?: btnShopNow.beGone()

            data.title?.let {
                tvLabelSale.text = it
            } ?: tvLabelSale.beGone()

            data.subTitle?.let {
                tvDiscount.text = it
            } ?: tvDiscount.beGone()
            ivOffer.scaleType = ImageView.ScaleType.CENTER_CROP

            ivOffer.loadImage(data.img?.src)

            btnShopNow.setOnClickListener {
                dialog.dismiss()
                context.globalClickManager(data.link)
            }
            ivClosePopUp.setOnClickListener(OfferDialogLoginBoostClickListener(dialog, 0))
            // The interval equals the total, so onTick is empty and only onFinish, about 7000 ms
            // later, does any work.
            object : CountDownTimer(7000, 7000) {
                override fun onTick(l: Long) {}
                override fun onFinish() {
                    if (context.window.decorView.rootView.isShown) {
                        dialog.show()
                        preference.edit().putBoolean(date, true).apply()
                        preference.edit().remove(Utils.previousDate).apply()
                    }
                }
            }.start()
        }
    }

    companion object {
        /** The close icon (relay OfferDialogLoginBoostClickListener, selector 0). */
        @JvmStatic
        fun dismissDialogOnClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }
}
