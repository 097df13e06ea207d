/*
 * Builds one countdown deal section with a banner image from an AppSectionData, styles it, wires
 * its taps to the section's link, and appends it to mainView depending on the end date and
 * autoHide. Each showLightingDeal call inflates a fresh binding, so repeated calls add separate
 * views. When the end date lies ahead, each call also starts its own one-second CountDownTimer.
 * That timer fills the digit views, removes its view when it finishes, and is cancelled when the
 * host activity reaches ON_DESTROY.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionLightingDealWithImageBinding
import com.bratelor.shopifymobileapp.ui.commons.globalClickManager
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class CountdownTimerWithImageSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
) {

    /**
     * Every tap path in this class ends here: the section's link and the activity go to
     * globalClickManager.
     */
    private fun onClickedLightningDeal(data: AppSectionData) {
        globalClickManager(context, data.link)
    }

    fun showLightingDeal(data: AppSectionData) {
        val binding = SectionLightingDealWithImageBinding.inflate(inflater)

        // borderColor goes through Color.parseColor, which throws IllegalArgumentException on text
        // it cannot parse; nothing here catches that, so no view is added.
        if (data.isBorder) {
            binding.dealCard.setStrokeColor(ColorStateList.valueOf(Color.parseColor(data.borderColor)))
            @Suppress("UNUSED_EXPRESSION")
            binding.dealCard.strokeColorStateList
        } else {
            // Without a border the stroke width is forced to 0, so the card shows no outline
            // whatever the layout sets.
            binding.dealCard.strokeWidth = 0
        }

        // A null title hides the label instead of keeping the layout's text; the subtitle below
        // follows the same rule.
        if (data.title != null) binding.tvLabelSale.text = data.title
        else binding.tvLabelSale.beGone()

        if (data.subTitle != null) binding.tvLabelDiscount.text = data.subTitle
        else binding.tvLabelDiscount.beGone()

        binding.ivSaleBanner.loadImage(data.img?.src)

        data.digitColor?.let {
            binding.tvDays.textColor(it)
            binding.tvHours.textColor(it)
            binding.tvMinutes.textColor(it)
            binding.tvSeconds.textColor(it)
        }

        data.textColor?.let {
            binding.tvLabelSale.textColor(it)
            binding.tvLabelDays.textColor(it)
            binding.tvLabelHours.textColor(it)
            binding.tvLabelMinutes.textColor(it)
            binding.tvLabelSeconds.textColor(it)
            binding.tvLabelDiscount.textColor(it)
        }

        data.bgColor?.let { binding.mainLayout.bgColor(it) }

        // The card uses a CountdownImageAndSearchClickListener built with selector 0 and this
        // section; the layout and banner call the handler directly.
        binding.dealCard.setOnClickListener(CountdownImageAndSearchClickListener(0, this, data))
        binding.mainLayout.setOnClickListener { onClickedLightningDeal(data) }
        binding.ivSaleBanner.setOnClickListener { onClickedLightningDeal(data) }

        try {
            // endDate must match yyyy-MM-dd HH:mm:ss; a malformed value is shown like a missing
            // one, only when autoHide is off.
            val endDateTimeToCompare =
                data.endDate?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it) }
            // An end date equal to now is not before it, so the section still shows; a past or
            // missing date adds it only when autoHide is false.
            if (endDateTimeToCompare != null && !endDateTimeToCompare.before(Utils.getCurrentDateAsUTC())) {
                mainView.addView(binding.root)
            } else {
                if (!data.autoHide) mainView.addView(binding.root)
            }

            // startTime is read once, so the timer's length is end minus this instant.
            val startTime: Long = Utils.getCurrentTimeAsUTC()

            val format = DecimalFormat("00")
            // No timer runs without a parsed end date still ahead, so the digits keep their layout
            // defaults.
            endDateTimeToCompare?.time?.takeIf { it > startTime }?.let {

                // For example, an end date 1 day 2 h 3 min 4 s ahead gives a 93,784,000 ms timer
                // that ticks every 1000 ms.
                val timer = object : CountDownTimer(it - startTime, 1000) {
                    override fun onFinish() {
                        // Removing the view on finish also removes a section that was added while
                        // its end date was still ahead.
                        mainView.removeView(binding.root)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onTick(millisUntilFinished: Long) {

                        // Remaining seconds until the end date, split into days, hours, minutes and seconds
                        val cd = millisUntilFinished
                        // Trace for 93,784,000 ms: x=93,784, days=1, x=7,384, hours=2, x=184,
                        // minutes=3, seconds=4, shown as 01, 02, 03, 04.
                        var x = cd / 1000
                        val days = x / (24 * 60 * 60)

                        // DecimalFormat("00") pads to two digits but does not cut longer values,
                        // so 120 days show as 120; only a negative value is replaced by 00.
                        if (format.format(days).toInt() < 0) binding.tvDays.text = "00"
                        else binding.tvDays.text = format.format(days)

                        x %= 24 * 60 * 60

                        val hours = x / (60 * 60)

                        if (format.format(hours).toInt() < 0) binding.tvHours.text = "00"
                        else binding.tvHours.text = format.format(hours)

                        x %= 60 * 60

                        val minutes = x / 60

                        if (format.format(minutes).toInt() < 0) binding.tvMinutes.text = "00"
                        else binding.tvMinutes.text = format.format(minutes)

                        x %= 60

                        val seconds = x

                        if (format.format(seconds).toInt() < 0) binding.tvSeconds.text = "00"
                        else binding.tvSeconds.text = format.format(seconds)
                    }
                }.start()
                // Cancelling on ON_DESTROY stops ticks from writing into the binding after the
                // activity is gone.
                context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
                })
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            // On a parse failure no timer starts, so the digits keep their layout text.
            if (!data.autoHide) mainView.addView(binding.root)
        }
    }

    companion object {
        /** A tap on the deal card (relay CountdownImageAndSearchClickListener, selector 0). */
        @JvmStatic
        fun onDealCardClicked(section: CountdownTimerWithImageSection, data: AppSectionData, view: View) {
            // This static entry point just forwards to the private handler; the view argument is
            // not used.
            section.onClickedLightningDeal(data)
        }
    }
}
