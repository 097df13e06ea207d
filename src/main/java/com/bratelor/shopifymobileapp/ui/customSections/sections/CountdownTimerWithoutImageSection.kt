/*
 * Builds one countdown deal section without an image from an AppSectionData, with an optional
 * shop-now button, and appends it to mainView depending on the end date and autoHide. Each
 * showLightingDeal call inflates its own binding and styles the labels, digits and button. It sets
 * click listeners on the button and the layout. It starts a one-second CountDownTimer whenever the
 * end date parses, and the timer is cancelled at the activity's ON_DESTROY. The section is kept on
 * screen after the timer ends. Visibility is checked against the device's Date(), while the
 * timer's length is measured from Utils.getCurrentTimeAsUTC().
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionLightingDealWoImageBinding
import com.bratelor.shopifymobileapp.ui.commons.globalClickManager
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CountdownTimerWithoutImageSection(
    private val context: FragmentActivity, private val inflater: LayoutInflater, private val mainView: LinearLayout
) {

    /**
     * Both companion entry points end here, passing the section's link and the activity to
     * globalClickManager.
     */
    private fun onClickedLightningDeal(data: AppSectionData) {
        globalClickManager(context, data.link)
    }

    fun showLightingDeal(data: AppSectionData) {
        val binding = SectionLightingDealWoImageBinding.inflate(inflater)

        if (data.title != null) binding.tvLabelSale.text = data.title
        else binding.tvLabelSale.beGone()

        if (data.subTitle != null) binding.tvLabelDiscount.text = data.subTitle
        else binding.tvLabelDiscount.beGone()

        // The button is shown first and then hidden again when buttonText is null; its colours are
        // still applied in that case.
        if (data.isButton) {
            binding.buttonShopNow.beVisible()

            if (data.buttonText != null) binding.buttonShopNow.text = data.buttonText
            else binding.buttonShopNow.beGone()

            data.buttonTextColor?.let { binding.buttonShopNow.textColor(it) }
            data.buttonBGColor?.let { binding.buttonShopNow.bgColor(it) }

        } else {
            binding.buttonShopNow.beGone()
        }
        // The button's listener is a CountdownNoImageAndHomeClickListener built with selector 0
        // and this section.
        binding.buttonShopNow.setOnClickListener(CountdownNoImageAndHomeClickListener(0, this, data))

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

        // Without a button the whole layout acts as the link
        // With isButton set the layout ignores taps, even when the button was hidden for lack of
        // text.
        binding.mainLayout.setOnClickListener(CountdownNoImageAndSearchClickListener(0, this, data))

        binding.buttonShopNow.setOnClickListener(CountdownNoImageAndHomeClickListener(0, this, data))

        try {
            val endDateTimeToCompare =
                data.endDate?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it) }
            val currentDate = Date()
            // A null end date makes this expression null rather than false, so it falls to the
            // autoHide branch; an end date equal to now still shows the section.
            if (endDateTimeToCompare?.before(currentDate) == false) {
                mainView.addView(binding.root)
            } else {
                if (!data.autoHide) mainView.addView(binding.root)
            }

            // Visibility above used Date(), but the remaining time is measured from this UTC
            // reading, taken once.
            val startTime: Long = Utils.getCurrentTimeAsUTC()

            val format = DecimalFormat("00")
            // The timer is created for any parsed end date, including one already past, where it -
            // startTime is zero or negative.
            endDateTimeToCompare?.time?.let {

                val timer = object : CountDownTimer(it - startTime, 1000) {
                    // Nothing is removed when the countdown ends, so the section keeps its last
                    // digits on screen.
                    override fun onFinish() {
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onTick(millisUntilFinished: Long) {
                        // Remaining seconds until the end date, split into days, hours, minutes and seconds
                        val cd = millisUntilFinished
                        // Trace for 3,725,000 ms: x=3,725, days=0, hours=1, x=125, minutes=2,
                        // seconds=5, shown as 00, 01, 02, 05.
                        var x = cd / 1000
                        val days = x / (24 * 60 * 60)

                        // Values are padded to two digits but not cut, so 100 days or more show as
                        // three digits; only negative values become 00.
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
                // The observer is on the activity's lifecycle, so the timer stops when the
                // activity is destroyed.
                context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
                })
            }
        } catch (e: ParseException) {
            // On a parse failure the section is added only when autoHide is false, and no timer
            // starts.
            e.printStackTrace()
            if (!data.autoHide) mainView.addView(binding.root)
        }
    }

    companion object {
        /** The shop-now button (relay CountdownNoImageAndHomeClickListener, selector 0). */
        @JvmStatic
        fun onDealLinkClicked(data: AppSectionData, section: CountdownTimerWithoutImageSection, view: View) {
            // The button tap is forwarded with no check of isButton; the view argument is not
            // used.
            section.onClickedLightningDeal(data)
        }

        /** A tap on the section, acting only without a button (relay CountdownNoImageAndSearchClickListener, 0). */
        @JvmStatic
        fun onDealCardTapped(data: AppSectionData, section: CountdownTimerWithoutImageSection, view: View) {
            if (data.isButton.not())
                section.onClickedLightningDeal(data)
        }
    }

}
