/*
 * Builds one about-us block from section data and appends it to a parent LinearLayout. showAboutUs
 * inflates the layout and adds it first. It then fills the background, the three text views and
 * the button, and styles each one through applyStyle. applyStyle sets color and size, and a
 * typeface taken either from downloaded font files or from the weight. The button's listener ends
 * in dispatchAboutUsClick. In form builder mode that opens a web view with the form id; otherwise
 * it passes the section link to globalClickManager.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getFontFace
import com.bratelor.shopifymobileapp.commons.extensions.getFontSize
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.commons.hulkviews.utils.Dataset
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppTypographyContent
import com.bratelor.shopifymobileapp.databinding.SectionAboutUsBinding
import com.bratelor.shopifymobileapp.ui.commons.globalClickManager
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity

/**
 * isFormBuilderType decides both whether the button can show and where a tap leads.
 */
class AboutUsSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
    private val isFormBuilderType: Boolean = false
) {

    /**
     * A null content leaves the view's layout styles untouched.
     */
    private fun applyStyle(view: TextView, content: AppTypographyContent?) {
        content?.let {
            // color takes precedence over textColor when both are set.
            view.textColor(it.color ?: it.textColor)
            getFontSize(it)?.let { fontSize -> view.textSize = fontSize.toFloat() }

            // If anything in the font lookup or file load throws, the typeface is null and the
            // view falls back to the default typeface. A null fontName also gives null.
            var typeface: Typeface? = try {
                it.fontName?.let { fontName ->
                    if (BaseApplication.appPlanFeatures?.settings?.dynamicFont == true) {
                        // Dynamic fonts are loaded from the downloaded font files
                        Typeface.createFromFile(
                            Dataset.fontLocation[
                                if (fontName == "custom") {
                                    // For a custom font, the lookup key is the file name without
                                    // ".ttf"; for example, "MyFont.ttf" gives "MyFont".
                                    it.fileName?.replace(".ttf", "")
                                } else {
                                    // Otherwise the key joins name and weight; for example,
                                    // "Roboto" with weight "700" gives "Roboto700".
                                    fontName + it.weight
                                }
                            ]
                        )
                    } else {
                        // With dynamic fonts off, only the weight picks the face, though fontName
                        // must still be non-null to get here.
                        getFontFace(it.weight, context)
                    }

                }
            } catch (_: Exception) {
                null
            }
            view.typeface = typeface

        }

    }

    fun showAboutUs(sectionData: AppSectionData) {
        val binding = SectionAboutUsBinding.inflate(inflater)
        mainView.addView(binding.root)

        // A null bgType counts as "image", so only an explicit other value uses the background
        // color.
        if ((sectionData.bgType
                ?: "image") == "image"
        ) {
            sectionData.img?.src?.let { binding.ivImage.loadImage(it) }
        } else {
            sectionData.bgColor?.let { binding.ivImage.bgColor(it) }
        }
        // A null or empty heading hides the title, but a heading made only of spaces stays
        // visible.
        sectionData.heading?.let {
            binding.tvTitle.text = it
            if (it == "") binding.tvTitle.beGone()
        } ?: run {
            binding.tvTitle.beGone()
        }

        sectionData.subHeading?.let {
            binding.tvSubTitle.text = it
            if (it == "") binding.tvSubTitle.beGone()
        } ?: run {
            binding.tvSubTitle.beGone()
        }
        sectionData.body?.let {
            binding.tvDescription.text = it
            if (it == "") binding.tvDescription.beGone()
        } ?: run {
            binding.tvDescription.beGone()
        }

        // The button appears only with non-blank text and with either form builder mode or
        // showButton set.
        if ((isFormBuilderType || sectionData.showButton) && !sectionData.buttonText.isNullOrBlank()) {
            binding.btnAboutUs.beVisible()
            binding.btnAboutUs.text = sectionData.buttonText

        } else {
            binding.btnAboutUs.beGone()
        }
        // The listener is attached even when the button is gone; a gone view receives no taps.
        binding.btnAboutUs.setOnClickListener(AboutUsAndWishListClickListener(0, this, sectionData))

        applyStyle(binding.tvTitle, sectionData.headingTypography)
        applyStyle(binding.tvSubTitle, sectionData.subheadingTypography)
        applyStyle(binding.tvDescription, sectionData.bodyTypography)
        // Styles apply to the button whether or not it is visible.
        applyStyle(binding.btnAboutUs, sectionData.buttonTypography)
        // The background is black when there is no button typography or no bgColor in it.
        binding.btnAboutUs.bgColor(sectionData.buttonTypography?.bgColor ?:"#000000")


    }

    companion object {
        /** The section's button (relay AboutUsAndWishListClickListener, selector 0). */
        @JvmStatic
        fun dispatchAboutUsClick(section: AboutUsSection, sectionData: AppSectionData, view: View) {
            if (section.isFormBuilderType){
                // The form id is sent under the "webUrl" extra.
                section.context.startActivity(Intent(section.context,WebViewActivity::class.java).putExtra("webUrl",sectionData.formId))
            } else{
                globalClickManager(section.context,sectionData.link)
            }
        }
    }
}
