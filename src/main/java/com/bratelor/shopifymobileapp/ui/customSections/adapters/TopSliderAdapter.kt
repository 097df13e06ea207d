/*
 * Builds one ViewPager page per AppSectionDataItem from item_top_slider, loading the item's image
 * and passing its navigation link on when the page is tapped. instantiateItem adds the inflated
 * view to the container and returns that same view as the page key. isViewFromObject matches views
 * to keys by identity and destroyItem removes them. Both cast the key to LinearLayout, so the
 * layout's root must be a LinearLayout.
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
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionDataItem
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionNavigationLink

class TopSliderAdapter constructor(
    private val context: Context,
    private val imageType: String,
    private val mList: ArrayList<AppSectionDataItem>,
    private val onItemClick: (AppSectionNavigationLink) -> Unit,
) : PagerAdapter() {

    /**
     * The inflater is fetched from the context once and then reused for every page.
     */
    private var mLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any,
    ) {
        container.removeView(`object` as LinearLayout)
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int,
    ): Any {
        val itemView = mLayoutInflater.inflate(R.layout.item_top_slider, container, false)

        val imageView = itemView.findViewById<View>(R.id.imageView) as ImageView
        // Only "fill" crops and shows a placeholder until the image loads; any other type keeps
        // the scale type from the layout.
        if (imageType == "fill") {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setImageResource(R.drawable.place_holder)
        }
        imageView.loadImage(mList[position].image?.src)

        // The page position is captured when the page is built, and the tap reads mList at that
        // index.
        itemView.setOnClickListener(TopSliderClickListener(position, 0, this))

        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(
        view: View,
        `object`: Any,
    ): Boolean {
        // This compares identity, which works because the key returned by instantiateItem is the
        // page view itself.
        return view === `object` as LinearLayout
    }

    companion object {
        /** A page tap passes that item's link on (relay TopSliderClickListener, action 0). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onPageClick(adapter: TopSliderAdapter, position: Int, view: View) {
            adapter.onItemClick(adapter.mList[position].link)
        }
    }
}
