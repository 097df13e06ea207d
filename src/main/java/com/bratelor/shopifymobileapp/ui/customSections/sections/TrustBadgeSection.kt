/*
 * Inflates a trust badge section, appends it to mainView, and lists the section's items in a
 * horizontal RecyclerView; tapping a badge passes its value to globalClickManager.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.orEmptyList
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionTrustBadgeBinding
import com.bratelor.shopifymobileapp.ui.commons.globalClickManager
import com.bratelor.shopifymobileapp.ui.customSections.adapters.TrustBadgeAdapter

class TrustBadgeSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout
) {

    fun showTrustBadge(sectionData: AppSectionData) {
        val binding = SectionTrustBadgeBinding.inflate(inflater)
        mainView.addView(binding.root)

        // The adapter gets the section's items through orEmptyList(); each click callback hands
        // the clicked value to globalClickManager together with the activity.
        val trustBadgeAdapter = TrustBadgeAdapter(sectionData.items.orEmptyList()) {
            globalClickManager(context, it)
        }

        binding.rvTrustBadge.adapter = trustBadgeAdapter
        // The horizontal, non-reversed layout manager lays the badges out left to right in a
        // single row.
        binding.rvTrustBadge.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }
}
