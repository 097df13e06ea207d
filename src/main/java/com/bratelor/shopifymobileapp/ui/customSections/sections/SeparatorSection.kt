/*
 * Appends one separator row to a LinearLayout, styled by the section's type. showDivider inflates
 * a new binding each time. Each matching when branch returns right after adding the root, so the
 * code after the when runs only for types other than "line", "line_with_bg" and "empty", including
 * null. Colours go through Color.parseColor, which throws IllegalArgumentException on strings it
 * cannot parse.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getDp
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionSeparatorBinding

class SeparatorSection(
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
) {
    fun showDivider(data: AppSectionData) {
        val binding = SectionSeparatorBinding.inflate(inflater)
        // The params are lazy, so the "line" branch, which keeps the inflated layout params, never
        // builds them, and the other paths set only the height on them.
        val params = lazy { LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT) }
        when (data.type) {
            "line" -> {
                binding.viewSeparator.beVisible()
                binding.viewSeparator.setBackgroundColor(Color.parseColor(data.color))
                mainView.addView(binding.root)
                return
            }
            "line_with_bg" -> {
                binding.viewSeparator.beVisible()
                binding.viewSeparator.setBackgroundColor(Color.parseColor(data.color))
                binding.mainLayout.setBackgroundColor(Color.parseColor(data.bgColor))
                // Opacity is read as a percentage, so 40 gives alpha 0.4 and a null opacity gives
                // 1.0.
                binding.mainLayout.alpha = (data.opacity?.toFloat() ?: 100f) / 100f
                // The height passes through getDp and defaults to 1 when null.
                params.value.height = getDp(data.height?.toInt() ?: 1)
                binding.mainLayout.layoutParams = params.value
                mainView.addView(binding.root)
                return
            }

            "empty" -> {
                binding.viewSeparator.beGone()
                binding.mainLayout.setBackgroundColor(Color.parseColor(data.bgColor))
                binding.mainLayout.alpha = (data.opacity?.toFloat() ?: 100f) / 100f
                params.value.height = getDp(data.height?.toInt() ?: 1)
                binding.mainLayout.layoutParams = params.value
                mainView.addView(binding.root)
                return
            }
        }
        binding.viewSeparator.beGone()
        // Unmatched types get a white background with no separator line and no alpha change, but
        // still use the configured height.
        binding.mainLayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        params.value.height = getDp(data.height?.toInt() ?: 1)
        binding.mainLayout.layoutParams = params.value
        mainView.addView(binding.root)
    }
}
