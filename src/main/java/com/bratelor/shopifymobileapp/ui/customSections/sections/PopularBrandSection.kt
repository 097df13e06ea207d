/*
 * Builds a brand list section from one AppSectionData and appends it to the given LinearLayout.
 * Each call to showPopularBrand inflates a fresh binding, so two calls add two sections. The
 * heading texts are filled in or hidden. viewType then picks either a horizontal slider list
 * backed by BrandAdapter or a grid list backed by GridBrandAdapter. Each adapter's click callback
 * passes the tapped item's link to globalClickManager along with the activity.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionBrandBinding
import com.bratelor.shopifymobileapp.ui.commons.globalClickManager
import com.bratelor.shopifymobileapp.ui.customSections.adapters.BrandAdapter
import com.bratelor.shopifymobileapp.ui.customSections.adapters.GridBrandAdapter

class PopularBrandSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
) {
    fun showPopularBrand(sectionData: AppSectionData) {
        val binding = SectionBrandBinding.inflate(inflater)
        // The root is attached before its views are filled, and the text and adapter changes below
        // still apply to the attached views.
        mainView.addView(binding.root)

        // A null heading leaves the label as inflated, while an empty string hides it; the
        // subheading follows the same rule.
        sectionData.heading?.let {
            if (it != "") {
                binding.tvLabelBrand.text = it
            } else {
                binding.tvLabelBrand.beGone()
            }
        }

        sectionData.subHeading?.let {
            if (it != "") {
                binding.tvDescription.text = it
            } else {
                binding.tvDescription.beGone()
            }
        }

        // Only the exact value "slider" selects the horizontal list, and any other or null
        // viewType falls to the grid branch.
        if (sectionData.viewType == "slider") {
            binding.listBrand.beGone()
            binding.listBrandSlider.beVisible()
            // bgColor is force-unwrapped, so a null colour throws NullPointerException here, while
            // null items become an empty list instead.
            val adapter =
                BrandAdapter(
                    sectionData.items ?: arrayListOf(),
                    sectionData.bgColor!!,
                    sectionData.viewType,
                ) {
                    globalClickManager(context, it.link)
                }
            binding.listBrandSlider.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.listBrandSlider.adapter = adapter
        } else {
            binding.listBrand.beVisible()
            binding.listBrandSlider.beGone()
            val adapter =
                GridBrandAdapter(
                    context,
                    sectionData.items ?: arrayListOf(),
                    sectionData.bgColor!!,
                ) {
                    globalClickManager(context, it.link)
                }
            binding.listBrand.adapter = adapter
            binding.listBrand.isExpanded = true
        }
    }
}
