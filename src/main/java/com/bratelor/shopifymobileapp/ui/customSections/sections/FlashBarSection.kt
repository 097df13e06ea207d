/*
 * Builds one offer bar per call by inflating the bar layout into the shared container and styling
 * its background, text colour, text, animation, text size and typeface from the section data. It
 * then appends the bar's views and text to the caller-owned list. Every call appends one entry,
 * including calls where the bar was taken back out for having no text.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.getFontFace
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionOfferBarBinding
import com.bratelor.shopifymobileapp.repository.models.local.FlashBarStuff

class FlashBarSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
    private val flashBarViewList: ArrayList<FlashBarStuff>,
) {

    fun showFlashBar(sectionData: AppSectionData) {
        val offerBarBinding = SectionOfferBarBinding.inflate(inflater)
        mainView.addView(offerBarBinding.root)
        with(offerBarBinding) {
            viewOfferBar.bgColor(sectionData.bgColor)
            sectionData.textColor?.let {
                tvOfferBar.textColor(it)
            }

            // The bar was already added above, so an empty or null text removes it here, and the
            // styling below still runs on the detached view.
            if (sectionData.flashText.isNullOrEmpty()) {
                mainView.removeView(offerBarBinding.root)
            } else {
                tvOfferBar.originalText(sectionData.flashText)
                when (sectionData.animationType) {
                    "marquee" -> tvOfferBar.marqueeEffect()
                    "fade_effect" -> tvOfferBar.fadeEffect()
                    "typewriter_effect" -> tvOfferBar.typewriterEffect()
                }
            }
            // A null or unknown size falls back to 11, the same as "small".
            tvOfferBar.textSize = when (sectionData.textSize) {
                "small" -> 11f
                "medium" -> 14f
                "large" -> 17f
                else -> 11f
            }
            // A custom font is keyed by its file name without ".ttf", so "brand.ttf" becomes
            // "brand"; any other font is keyed by its name and weight joined together.
            val fontName: String? = if (sectionData.fontName == "custom") {
                sectionData.fileName?.replace(".ttf", "")
            } else {
                sectionData.fontName + sectionData.fontWeight
            }

            // Any failure while loading the font leaves the default typeface
            tvOfferBar.typeface = try {
                if (BaseApplication.appPlanFeatures?.settings?.dynamicFont == true)
                    // A null font name or a key absent from the location map makes the !! throw,
                    // which lands in the catch below.
                    Typeface.createFromFile(Dataset.fontLocation[fontName!!]!!)
                else
                    sectionData.fontWeight.getFontFace(context)
            } catch (_: Exception) {
                null
            }

            flashBarViewList.add(
                FlashBarStuff(viewOfferBar, tvOfferBar, sectionData.flashText)
            )
        }
    }

}
