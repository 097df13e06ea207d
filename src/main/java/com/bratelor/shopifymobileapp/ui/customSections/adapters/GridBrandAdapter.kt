/*
 * Supplies brand tiles from mList, each showing the brand's image on a layout tinted with bgColor.
 * A tap on a tile's card goes through a GridBrandClickListener built with its position, 0 and this
 * adapter. It then reaches onCellClick, which passes that position's item to onBrandClick.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionDataItem

class GridBrandAdapter(
    private val applicationContext: Context,
    private val mList: ArrayList<AppSectionDataItem>,
    private val bgColor: String?,
    private val onBrandClick: (AppSectionDataItem) -> Unit,
) : BaseAdapter() {
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        // Reuses the recycled row when one is given; views are looked up again on every call
        // because no holder is cached.
        val rowView = view
            ?: LayoutInflater.from(applicationContext).inflate(R.layout.item_brand_grid, parent, false)

        val mainLayout = rowView.findViewById<MaterialCardView>(R.id.main_layout)
        val imageLayout = rowView.findViewById<ConstraintLayout>(R.id.image_layout)
        val icBrand = rowView.findViewById<ImageView>(R.id.iv_brand)

        imageLayout.bgColor(bgColor)

        val image = mList[position].image
        icBrand.loadImage(image?.src)

        // A new listener is set on each call, replacing the one a recycled row held for its old
        // position.
        mainLayout.setOnClickListener(GridBrandClickListener(position, 0, this))

        return rowView
    }

    override fun getItem(id: Int): AppSectionDataItem {
        return mList[id]
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so an item's id changes if mList is reordered or changed.
        return position.toLong()
    }

    override fun getCount(): Int {
        return mList.size
    }

    companion object {
        /** A cell tap reports that brand's item (relay GridBrandClickListener, action 0). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onCellClick(adapter: GridBrandAdapter, position: Int, view: View) {
            adapter.onBrandClick.invoke(adapter.mList.get(position))
        }
    }

}
