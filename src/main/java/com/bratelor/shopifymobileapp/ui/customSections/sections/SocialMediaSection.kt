package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.orEmptyList
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionSocialMediaBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.SocialMediaAdapter

/**
 * A row of social media icons under the heading; an icon opens its profile URL.
 */
class SocialMediaSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
) {

    fun showSocialMedia(data: AppSectionData) {
        val binding = SectionSocialMediaBinding.inflate(inflater)
        mainView.addView(binding.root)

        // A null heading keeps the layout's label; an empty one hides it.
        data.heading?.let {
            if (it != "") binding.labelSocialMedia.text = it else binding.labelSocialMedia.beGone()
        }

        val items = data.items.orEmptyList()
        // The adapter reports the tapped item's name; its URL opens in the app that handles it.
        binding.rvSocialMedia.adapter = SocialMediaAdapter(items) { name ->
            items.firstOrNull { it.name == name }?.url?.let {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
        }
        binding.rvSocialMedia.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
