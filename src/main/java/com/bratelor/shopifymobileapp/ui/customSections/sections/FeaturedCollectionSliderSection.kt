package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.encodeProductID
import com.bratelor.shopifymobileapp.commons.extensions.startProductListScreen
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionFeaturedCollectionBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.FeaturedCollectionSliderAdapter
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity

/**
 * A featured collection as a horizontal row of product cards. A card opens the product, its
 * quick-add goes to onQuickAdd, and "view all" opens the collection's product list.
 */
class FeaturedCollectionSliderSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
    private val onQuickAdd: (String?) -> Unit,
) {

    fun showFeaturedCollection(data: AppSectionData?) {
        val binding = SectionFeaturedCollectionBinding.inflate(inflater)
        mainView.addView(binding.root)
        showSectionHeader(data, binding.tvCollection, binding.tvCollectionType, binding.buttonViewAll)
        binding.buttonViewAll.setOnClickListener(FeaturedSliderHomeSearchClickListener(0, data, this))

        binding.listFeaturedCollection.adapter = FeaturedCollectionSliderAdapter(
            BaseApplication.collectionSettings,
            data ?: AppSectionData(),
            onItemClick = { openProduct(context, it.id) },
            onQuickAdd = { onQuickAdd(it.id) },
        )
        binding.listFeaturedCollection.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    companion object {
        /** "View all" (relay FeaturedSliderHomeSearchClickListener, selector 0). */
        @JvmStatic
        fun onSectionClicked(data: AppSectionData?, section: FeaturedCollectionSliderSection, view: View) {
            openCollection(section.context, data)
        }
    }
}

/** Opens the product list of the section's collection; only the id part before "/" is used. */
internal fun openCollection(context: FragmentActivity, data: AppSectionData?) {
    val collection = data?.collection ?: return
    collection.id?.split("/")?.firstOrNull()?.let {
        context.startProductListScreen(it, collection.handle, collection.title)
    }
}

/** Opens the product detail screen; the id is sent as the encoded Storefront gid. */
internal fun openProduct(context: FragmentActivity, productId: String?) {
    context.startActivity(
        Intent(context, ProductDetailActivity::class.java)
            .putExtra("ProductKey", productId?.let { encodeProductID(it) })
    )
}
