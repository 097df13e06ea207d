/*
 * Builds the pages of a ViewPager for review media, showing either a still image or a video for
 * each entry. Each page is inflated fresh in instantiateItem. A video page gets its own ExoPlayer,
 * bound to that page's PlayerView and prepared while paused. setPrimaryItem then plays only the
 * page in front and pauses the rest, and destroyItem releases a page's player when the pager drops
 * that page.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewsMedia
import java.util.Collections

class ReviewImagesPagerAdapter(
    private var context: Context,
    private var media: ArrayList<HulkReviewsMedia>,
) : PagerAdapter() {
    /**
     * Fetched once from the constructor context and reused to inflate every page.
     */
    private var mLayoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View =
            mLayoutInflater.inflate(R.layout.item_review_image_pager, container, false)
        val imageView: ImageView = itemView.findViewById<View>(R.id.review_image) as ImageView
        val videoView: PlayerView = itemView.findViewById<View>(R.id.videoView) as PlayerView
        // The pager asks only for positions from 0 until getCount(), so this read stays inside
        // media.
        val mediaObject = media[position]
        // Types are matched exactly and case-sensitively; any other value loads nothing and leaves
        // both views as the layout declares them.
        when (mediaObject.type) {
            "image" -> {
                imageView.beVisible()
                videoView.beGone()
                imageView.loadImage(mediaObject.src)
            }
            "video" -> {
                imageView.beGone()
                videoView.beVisible()
                val mediaItem = MediaItem.Builder()
                    .setUri(mediaObject.src)
                    .build()
                // The String? cast picks, among the constructors, the overload that takes a
                // user-agent string.
                val dataSourceFactory = DefaultDataSourceFactory(
                    context, null as String?
                )
                val mediaSource: MediaSource =
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem)
                // Each video page builds its own player, which stays alive until destroyItem
                // releases it.
                val player = ExoPlayer.Builder(context).build()
                player.stop()
                // The true argument resets playback to the start of the new source.
                player.setMediaSources(Collections.singletonList(mediaSource), true)
                player.prepare()
                // Playback starts once the page becomes the primary item, with no user action needed.
                player.playWhenReady = false
                // FIT scales the video to lie wholly inside the view, letterboxed rather than
                // cropped.
                videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                videoView.requestFocus()
                videoView.player = player
            }
        }
        // The pager expects this method to attach the page itself, and the returned view is the
        // key that isViewFromObject and destroyItem later receive.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as ConstraintLayout).findViewById<PlayerView>(R.id.videoView)?.player?.release()
        container.removeView(`object` as ConstraintLayout)
    }

    /**
     * Every page still attached is visited, not only the new one: with pages 0, 1 and 2 attached
     * and page 1 brought to the front, page 1 plays while pages 0 and 2 pause.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        for (i in 0 until container.childCount) {
            val page = container.getChildAt(i)
            page.findViewById<PlayerView>(R.id.videoView)?.player?.playWhenReady = page === `object`
        }
    }

    override fun getCount(): Int {
        return media.size
    }

    /**
     * Identity comparison works because instantiateItem returns the inflated page itself as the
     * key.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object` as ConstraintLayout
}
