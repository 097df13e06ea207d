/*
 * Pages through a product's images. instantiateItem inflates one page per image, loads its
 * originalSrc and adds the page to the container; destroyItem removes it. isViewFromObject matches
 * a page to the object instantiateItem returned, which is the view itself. A tap reaches
 * onImageClicked through the companion's onImageClick.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyImageEdge
import com.bratelor.shopifymobileapp.ui.address.AddressImageReviewClickListener

class ProductImageSliderAdapter(
    private val context: Context,
    private val mList: ArrayList<ShopifyImageEdge>?,
    private var imageType: String?,
    private val onImageClicked: () -> Unit = {},
) : PagerAdapter() {

    private var mLayoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    // Computed once at construction: a null or empty list gives 0 pages, and later changes to the
    // list do not change the count.
    private val size: Int = if (mList.isNullOrEmpty()) 0 else mList.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This cast and the one in isViewFromObject throw ClassCastException unless the page
        // layout's root is a LinearLayout.
        container.removeView(`object` as LinearLayout)
    }

    override fun getCount(): Int = size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = mLayoutInflater.inflate(
            R.layout.item_featured_product_image, container, false
        )

        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        // Only "fill" sets CENTER_CROP and a placeholder; any other value, or null, keeps the
        // layout's scale type.
        if (imageType == "fill") {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setImageResource(R.drawable.place_holder)
        }
        mList?.get(position)?.node?.originalSrc?.let { imageView.loadImage(it) }

        itemView.setOnClickListener(AddressImageReviewClickListener(this, 1))
        container.addView(itemView)

        return itemView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as LinearLayout
    }

    companion object {
        /** A page tap (relay AddressImageReviewClickListener, selector 1). */
        @JvmStatic
        fun onImageClick(adapter: ProductImageSliderAdapter, view: View) {
            adapter.onImageClicked()
        }
    }
}
