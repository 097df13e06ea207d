/*
 * Builds an image slider section from AppSectionData and appends it to mainView. It fixes the
 * pager's aspect ratio, keeps only items that have an image source, and uses an
 * EndlessPagerAdapter when there is more than one image. When enabled, a ticker coroutine advances
 * the page and is cancelled when the activity is destroyed. When the pager flag is set, dot
 * indicators follow page changes, reading pager positions offset by one from dot indices.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.ViewPager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.views.EndlessPagerAdapter
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionDataItem
import com.bratelor.shopifymobileapp.databinding.SectionTopSliderBinding
import com.bratelor.shopifymobileapp.ui.commons.globalClickManager
import com.bratelor.shopifymobileapp.ui.customSections.adapters.TopSliderAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.channels.TickerMode

@OptIn(ObsoleteCoroutinesApi::class)
class TopSliderSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout
) {

    fun showTopSlider(sectionData: AppSectionData) {
        // With no item list the method returns before inflating, so nothing is added to mainView.
        if (sectionData.items == null) return

        // The binding is inflated without a parent and appended, so sections appear in the order
        // their show methods are called.
        val binding = SectionTopSliderBinding.inflate(inflater)
        mainView.addView(binding.root)

        ConstraintSet().apply {
            clone(binding.constraintLayout)
            // Any value other than "portrait" or "square", null included, gives a 2:1 ratio. For
            // example, "portrait" makes the pager 1.45 times as tall as it is wide.
            val ratio =
                when (sectionData.sliderImageType) {
                    "portrait" -> "1:1.45"
                    "square" -> "1:1"
                    else -> "2:1"
                }
            // The ratio only takes effect together with the top, start and end connections below,
            // which pin the width so the height can follow it.
            setDimensionRatio(binding.topSliderPager.id, ratio)
            connect(
                binding.topSliderPager.id,
                ConstraintSet.TOP,
                binding.constraintLayout.id,
                ConstraintSet.TOP,
                0
            )
            connect(
                binding.topSliderPager.id,
                ConstraintSet.START,
                binding.constraintLayout.id,
                ConstraintSet.START,
                0
            )
            connect(
                binding.topSliderPager.id,
                ConstraintSet.END,
                binding.constraintLayout.id,
                ConstraintSet.END,
                0
            )
            applyTo(binding.constraintLayout)
        }

        // mutate() lets the two dot drawables, both loaded from dot_active, hold different
        // colours. Only a 7-character value such as "#1A2B3C" is used; any other length falls back
        // to black.
        val colorActive =
            (ContextCompat.getDrawable(context, R.drawable.dot_active)?.mutate() as GradientDrawable)
                .apply {
                    setColor(
                        Color.parseColor(
                            if (sectionData.activePagerColor?.length == 7) sectionData.activePagerColor
                            else "#000000"
                        )
                    )
                }
        // The inactive colour follows the same length-7 rule and falls back to "#555555".
        val colorInactive =
            (ContextCompat.getDrawable(context, R.drawable.dot_active)?.mutate() as GradientDrawable)
                .apply {
                    setColor(
                        Color.parseColor(
                            if (sectionData.pagerColor?.length == 7) sectionData.pagerColor
                            else "#555555"
                        )
                    )
                }

        val list = arrayListOf<AppSectionDataItem>()
        // Items without an image source are dropped; the size of this filtered list decides both
        // the adapter type and the number of dots.
        sectionData.items?.forEach { if (it.image?.src != null) list.add(it) }

        val topSliderAdapter = TopSliderAdapter(context, sectionData.imageViewType!!, ArrayList(list)) {
            globalClickManager(context, it)
        }

        // With two or more images the endless adapter is used and the pager starts at position 1.
        // A single image, or none, uses the plain adapter at position 0.
        if (list.size > 1) {
            binding.topSliderPager.adapter = EndlessPagerAdapter(
                adapter = topSliderAdapter,
                viewPager = binding.topSliderPager
            )
            binding.topSliderPager.currentItem = 1
        } else {
            binding.topSliderPager.adapter = topSliderAdapter
        }

        if (sectionData.isAutoPlay) {
            // The delay value is in seconds and 0 becomes 4, so a stored 3 ticks every 3000 ms.
            // The first tick fires with no initial delay.
            val autoPlayJob = CoroutineScope(Dispatchers.IO).launch {
                var delay = sectionData.delay?.toLong()!!
                if (delay == 0L) delay = 4
                val tickerChannel = ticker(
                    delayMillis = delay * 1000,
                    initialDelayMillis = 0,
                    mode = TickerMode.FIXED_PERIOD
                )
                // The finally block closes the ticker channel when the loop ends or the job is
                // cancelled.
                try {
                for (event in tickerChannel)
                    withContext(Dispatchers.Main) {
                        // View access runs on the main thread. With an adapter count of 5, current
                        // item 2 moves to 3, and item 4 (the last) wraps to 0.
                        binding.topSliderPager.currentItem =
                            binding.topSliderPager.currentItem.takeIf {
                                it < binding.topSliderPager.adapter!!.count - 1
                            }
                                ?.inc()
                                ?: 0
                    }
                } finally { tickerChannel.cancel() }
            }
            // Without this observer the ticker loop would keep posting page changes after the
            // activity is destroyed.
            context.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) autoPlayJob.cancel()
            })
        }

        // Dots are created only when the flag is set and at least two images remain.
        if (sectionData.pager) {
            val dotsCount = list.size
            if (dotsCount > 1) {
                val dots = Array(dotsCount) { ImageView(context) }
                for (i in 0 until dotsCount) {
                    dots[i].setImageDrawable(colorInactive)
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(8, 0, 8, 0)
                        binding.linearDot.addView(dots[i], this)
                    }
                }
                // Dot 0 starts active, matching the initial pager position 1.
                dots[0].setImageDrawable(colorActive)
                binding.topSliderPager.addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Traces with 3 dots: position 1 gives dot 0 and position 3 gives dot 2.
                    // Position 4 exceeds the dot count and gives dot 0. Every dot is reset to
                    // inactive before one is highlighted.
                    override fun onPageSelected(position: Int) {
                        // Map the pager position to a dot index; position 0 wraps to the last dot
                        val pos = if (dotsCount < position) 0 else position - 1
                        if (dotsCount > 1) {
                            for (i in 0 until dotsCount)
                                dots[i].setImageDrawable(colorInactive)

                            (if (pos != -1)
                                dots[pos]
                            else
                                dots[dotsCount - 1])
                                .setImageDrawable(colorActive)
                        }
                    }
                })
            }
        }
    }
}
