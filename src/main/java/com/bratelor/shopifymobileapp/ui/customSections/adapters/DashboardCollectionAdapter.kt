/*
 * Shows the section's collection items as tiles in a RecyclerView, each with an image, a title and
 * an optional coloured overlay, and reports a tapped item through onCollectionSelected. The shared
 * AppSectionData decides the tile shape (square, rectangle, or round by default), the tile width,
 * and whether the label sits over or below the image. onCreateViewHolder picks one holder type per
 * shape, and onBindViewHolder hands each holder the position to fill from collectionList. The
 * round holder is nested and takes the adapter explicitly, while the square and rectangle holders
 * are inner classes that read the adapter's state directly.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.bgColor
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.textColor
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionDataItem
import com.bratelor.shopifymobileapp.databinding.ItemRectangleCollectionLargeBinding
import com.bratelor.shopifymobileapp.databinding.ItemRoundCollectionLargeBinding
import com.bratelor.shopifymobileapp.databinding.ItemSquareCollectionLargeBinding

class DashboardCollectionAdapter(private var collectionList: ArrayList<AppSectionDataItem>,
                                 private var sectionData : AppSectionData,
                                 private val onCollectionSelected: (collectionData:AppSectionDataItem) -> Unit) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * alpha is derived once from this value when the adapter is built, so "75" gives 0.75f for every
   * overlay.
   */
  private val overlayOpacity = sectionData.overlayOpacity
  // Overlay opacity is given in percent; falls back to half transparency when missing or not a number
  private val alpha : Float = overlayOpacity?.toFloatOrNull()?.let { it / 100 } ?: 0.5f

  override fun getItemCount(): Int {
    return collectionList.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Marking every bound holder non-recyclable keeps it out of RecyclerView's reuse pool, so each
    // holder tends to be bound only for the item it was created for.
    holder.setIsRecyclable(false)
    if (holder is LargeRoundCollectionHolder) {
      holder.bind(position)
    } else if (holder is LargeSquareCollectionHolder) {
      holder.bind(position)
    } else if (holder is RectangleCollectionLargeHolder) {
      holder.bind(position)
    }
  }

  /**
   * The layout is chosen from sectionData.shape rather than viewType, so all tiles in one adapter
   * share a shape. Any shape other than "square" or "rectangle", including null, falls through to
   * the round layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return if (sectionData.shape == "square") {
      val binding = ItemSquareCollectionLargeBinding.inflate(inflater, parent, false)
      // Width is a fraction of the parent's inner width from its last measure pass. For example,
      // measuredWidth 1000 with 20 padding on each side leaves 960, and "large" gives (0.42 *
      // 960).toInt() = 403. Any unknown size uses the smallest fraction.
      val width = when (sectionData.size) {
        "large" -> {
          (0.42 * (parent.measuredWidth - parent.paddingStart - parent.paddingEnd)).toInt()

        }
        "medium" -> {
          (0.30 * (parent.measuredWidth - parent.paddingStart - parent.paddingEnd)).toInt()

        }
        else -> {
          (0.22 * (parent.measuredWidth - parent.paddingStart - parent.paddingEnd)).toInt()
        }
      }
      // The item is inflated with the parent but not attached, so the parent supplies the layout
      // params whose width is overwritten here.
      binding.root.layoutParams.width = width
      LargeSquareCollectionHolder(binding)
    } else if (sectionData.shape == "rectangle") {
      val binding = ItemRectangleCollectionLargeBinding.inflate(inflater, parent, false)
      // Rectangles use wider medium and small fractions (0.37, 0.28) than squares and circles
      // (0.30, 0.22), while large is 0.42 for all three.
      val width = when (sectionData.size) {
        "large" -> {
          (0.42 * (parent.measuredWidth - parent.paddingStart - parent.paddingEnd)).toInt()

        }
        "medium" -> {
          (0.37 * (parent.measuredWidth - parent.paddingStart - parent.paddingEnd)).toInt()

        }
        else -> {
          (0.28 * (parent.measuredWidth - parent.paddingStart - parent.paddingEnd)).toInt()
        }
      }
      binding.root.layoutParams.width = width
      RectangleCollectionLargeHolder(binding)
    } else {
      val binding = ItemRoundCollectionLargeBinding.inflate(inflater, parent, false)
      val width = when (sectionData.size) {
        "large" -> {
          (0.42 * (parent.measuredWidth - parent.paddingStart - parent.paddingEnd)).toInt()
        }
        "medium" -> {
          (0.30 * (parent.measuredWidth - parent.paddingStart - parent.paddingEnd)).toInt()

        }
        else -> {
          (0.22 * (parent.measuredWidth - parent.paddingStart - parent.paddingEnd)).toInt()
        }
      }
      binding.root.layoutParams.width = width
      // Only this holder receives the adapter, because as a nested class it has no implicit
      // reference to it.
      LargeRoundCollectionHolder(this, binding)
    }
  }

  // Nested (not inner) so that it can hold the relay's static; the adapter is passed in.
  class LargeRoundCollectionHolder(private val adapter: DashboardCollectionAdapter, private val binding: ItemRoundCollectionLargeBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * with(adapter) makes the adapter's private collectionList, sectionData, alpha and callback
     * reachable as if this were an inner class.
     */
    fun bind(position: Int) = with(adapter) {

      val currentCollection = collectionList[position]

      // Only the exact value "over" shows the overlay and the upper label. Anything else, null
      // included, hides the overlay and shows the label below the image.
      if (sectionData.textPosition == "over") {
        // If colouring the overlay throws, the overlay still shows at half opacity instead of the
        // configured alpha.
        try {
          binding.overlay.bgColor(sectionData.overlayColor)
          binding.overlay.alpha = alpha
        } catch (error: Exception){
          error.printStackTrace()
          binding.overlay.alpha = 0.5f
        }
        binding.overlay.beVisible()
        binding.tvCollectionBelow.beGone()
        binding.tvCollectionOver.beVisible()
        binding.tvCollectionOver.textColor(sectionData.labelColor)
      }else {
        binding.overlay.beGone()
        binding.tvCollectionBelow.textColor(sectionData.labelColor)
        binding.tvCollectionBelow.beVisible()
        binding.tvCollectionOver.beGone()
      }

      binding.ivCollectionImage.loadImage(currentCollection.image?.src)

      // Both labels get the same title, so switching between over and below only needs visibility
      // changes. A null title leaves both labels with the text they already hold.
      currentCollection.title?.let {
        binding.tvCollectionBelow.text = it
        binding.tvCollectionOver.text = it
      }

      // A new listener is built on each bind, capturing this item, so the tap reports the item
      // from the latest bind.
      binding.root.setOnClickListener(DashboardCollectionClickListener(adapter, currentCollection, 0))
    }

    companion object {
      /** A tile tap passes its item on (relay DashboardCollectionClickListener, action 0). */
      @JvmStatic
      fun onCollectionClick(adapter: DashboardCollectionAdapter, item: AppSectionDataItem, view: View) {
        adapter.onCollectionSelected(item)
      }
    }
  }

  /**
   * As an inner class it reads collectionList, sectionData, alpha and onCollectionSelected
   * straight from the enclosing adapter.
   */
  inner class LargeSquareCollectionHolder(private val binding: ItemSquareCollectionLargeBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(position: Int) {
      val currentCollection = collectionList[position]

      if (sectionData.textPosition == "over") {
        try {
          binding.overlay.bgColor(sectionData.overlayColor)
          binding.overlay.alpha = alpha
        } catch (error: Exception){
          error.printStackTrace()
          binding.overlay.alpha = 0.5f
        }
        binding.overlay.beVisible()
        binding.tvCollectionOver.textColor(sectionData.labelColor)
        binding.tvCollectionOver.beVisible()
        binding.tvCollectionBelow.beGone()
      } else {
        binding.overlay.beGone()
        binding.tvCollectionOver.beGone()
        binding.tvCollectionBelow.beVisible()
        binding.tvCollectionBelow.textColor(sectionData.labelColor)
      }

      binding.ivCollectionImage.loadImage(currentCollection.image?.src)

      currentCollection.title?.let {
        binding.tvCollectionBelow.text = it
        binding.tvCollectionOver.text = it
      }

      // The lambda captures currentCollection rather than the position, so the callback gets the
      // item object that was bound.
      binding.root.setOnClickListener { onCollectionSelected(currentCollection) }
    }
  }

  inner class RectangleCollectionLargeHolder(private val binding: ItemRectangleCollectionLargeBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(position: Int) {
      val currentCollection = collectionList[position]

      if (sectionData.textPosition == "over") {
        try {
          binding.overlay.bgColor(sectionData.overlayColor)
          binding.overlay.alpha = alpha
        } catch (error: Exception){
          error.printStackTrace()
          binding.overlay.alpha = 0.5f
        }
        binding.overlay.beVisible()
        binding.tvCollectionOver.textColor(sectionData.labelColor)
        binding.tvCollectionOver.beVisible()
        binding.tvCollectionBelow.beGone()
      } else {
        binding.overlay.beGone()
        binding.tvCollectionOver.beGone()
        binding.tvCollectionBelow.beVisible()
        binding.tvCollectionBelow.textColor(sectionData.labelColor)
        // Elevation is cleared only when the label sits below the image. In over mode the card
        // keeps the elevation from its layout.
        binding.mainCard.elevation = 0f
      }

      binding.imageViewCollectionImage.loadImage(currentCollection.image?.src)

      currentCollection.title?.let {
        binding.tvCollectionOver.text = it
        binding.tvCollectionBelow.text = it
      }

      binding.root.setOnClickListener { onCollectionSelected(currentCollection) }
      // The card gets the same listener as the root, so a tap handled by the card itself still
      // selects the item.
      binding.mainCard.setOnClickListener { onCollectionSelected(currentCollection) }
    }
  }
}
