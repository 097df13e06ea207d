/*
 * Adds a horizontal list of collection items to the parent layout and routes taps. An external
 * link opens in the web view, and only when its URL is valid. Any other link takes the part of its
 * id before the first "/" and opens the product list for it.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.startProductListScreen
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionRecyclerViewBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.DashboardCollectionAdapter
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity

class CollectionSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout
) {

    fun showCollection(sectionData: AppSectionData
    ) {
        val binding = SectionRecyclerViewBinding.inflate(inflater)
        mainView.addView(binding.root)

        // Null items give an empty list, but the section view is still added.
        val collections = sectionData.items ?: ArrayList()

        binding.rvCollection.adapter =
            DashboardCollectionAdapter(collections,sectionData) {
                // Only the type "external" goes to the web view; any other type, including null,
                // goes to the product list.
                if (it?.link?.type == "external") {
                    it?.link?.url?.let { url ->
                        if (Utils.isValidUrl(url)) {
                            context.startActivity(
                                Intent(
                                    context,
                                    WebViewActivity::class.java
                                ).putExtra("webUrl", url).putExtra("title", it?.title)
                            )
                        }

                    }
                } else {
                    // For example, an id of "123/extra" gives "123". A null link or id means no
                    // navigation.
                    it?.link?.id?.split("/")?.firstOrNull()?.let { id ->
                        context.startProductListScreen(
                            id, it?.link?.handle, it?.title)
                    }
                }
            }

        binding.rvCollection.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }


}
