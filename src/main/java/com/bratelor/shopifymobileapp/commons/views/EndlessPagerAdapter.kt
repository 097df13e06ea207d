package com.bratelor.shopifymobileapp.commons.views

import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Wraps [adapter] so its pages go round: one extra page before the first (a copy of the last) and
 * one after the last (a copy of the first). Once a swipe settles on a copy, [viewPager] jumps to
 * the real page without animation. The first real page is item 1. With one page or none nothing
 * is added.
 */
class EndlessPagerAdapter(
    private val adapter: PagerAdapter,
    private val viewPager: ViewPager,
) : PagerAdapter() {

    private val realCount: Int get() = adapter.count
    private val isLooping: Boolean get() = realCount > 1

    init {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state != ViewPager.SCROLL_STATE_IDLE || !isLooping) return
                when (viewPager.currentItem) {
                    0 -> viewPager.setCurrentItem(realCount, false)
                    realCount + 1 -> viewPager.setCurrentItem(1, false)
                }
            }
        })
    }

    /** The wrapped adapter's position for a position of this one. */
    private fun realPosition(position: Int): Int = when {
        !isLooping -> position
        position == 0 -> realCount - 1
        position == realCount + 1 -> 0
        else -> position - 1
    }

    override fun getCount(): Int = if (isLooping) realCount + 2 else realCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        adapter.instantiateItem(container, realPosition(position))

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
        adapter.destroyItem(container, realPosition(position), `object`)

    override fun isViewFromObject(view: android.view.View, `object`: Any): Boolean =
        adapter.isViewFromObject(view, `object`)
}
