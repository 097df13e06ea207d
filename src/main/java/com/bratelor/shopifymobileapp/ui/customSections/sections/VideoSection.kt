/*
 * Builds a video section. It sizes the player view by the section layout and, only when a video
 * source is present, creates an ExoPlayer for it. Each player is recorded in the caller-supplied
 * videoPlayerList, and the view is then appended to mainView. Without a source the inflated view
 * is never added.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionPlayerBinding
import com.bratelor.shopifymobileapp.repository.models.local.VideoStuff
import com.bratelor.shopifymobileapp.ui.commons.globalClickManager
import java.util.ArrayList

class VideoSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
    private val videoPlayerList: ArrayList<VideoStuff>
) {

    fun showVideo(sectionData: AppSectionData) {
        // The root is added to mainView only at the end of the src branch, so a section without a
        // video leaves no empty view.
        val binding = SectionPlayerBinding.inflate(inflater)

        ConstraintSet().run {
            clone(binding.constraintLayout)
            // Any other layout value, null included, gives a square 1:1 view; "portrait" makes the
            // height 1.5 times the width.
            val ratio =
                when (sectionData.layout) {
                    "landscape" -> "16:9"
                    "portrait" -> "2:3"
                    else -> "1:1"
                }
            setDimensionRatio(binding.videoView.id, ratio)
            connect(
                binding.videoView.id,
                ConstraintSet.TOP,
                binding.constraintLayout.id,
                ConstraintSet.TOP,
                0
            )
            connect(
                binding.videoView.id,
                ConstraintSet.START,
                binding.constraintLayout.id,
                ConstraintSet.START,
                0
            )
            connect(
                binding.videoView.id,
                ConstraintSet.END,
                binding.constraintLayout.id,
                ConstraintSet.END,
                0
            )
            applyTo(binding.constraintLayout)
        }

        // Each call that has a source builds its own player and appends one entry to the shared
        // list.
        sectionData.video?.src?.let { url ->

            val mPlayer: ExoPlayer = ExoPlayer.Builder(context).build()
            binding.videoView.player = mPlayer

            // Zoom mode fills the fixed-ratio box, cropping video whose shape differs from it.
            binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            binding.videoView.requestFocus()
            mPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
            mPlayer.prepare()
            // The player does not start on its own once prepared, and REPEAT_MODE_ALL makes the
            // video loop when it is started.
            mPlayer.playWhenReady = false
            mPlayer.repeatMode = Player.REPEAT_MODE_ALL

            // The entry holds the view, the URL, a false flag and the player, so the list's owner
            // can reach every player this section creates.
            videoPlayerList.add(
                VideoStuff(
                    binding.videoView,
                    url,
                    false,
                    mPlayer,
                )
            )

            // Calling play and then pause leaves the player paused.
            mPlayer.play()
            mPlayer.pause()
            // A tap anywhere on the section root goes to the listener, built with index 0, this
            // section and its data.
            binding.root.setOnClickListener(VideoAndOtherProductsClickListener(0, this, sectionData))

            mainView.addView(binding.root)
        }
    }

    companion object {
        /** A tap on the video opens the section's link (relay VideoAndOtherProductsClickListener, 0). */
        @JvmStatic
        fun onVideoClick(section: VideoSection, sectionData: AppSectionData, view: View) {
            // The section's link is passed to globalClickManager with the section's activity; the
            // view argument is not used.
            globalClickManager(section.context, sectionData.link)
        }
    }
}
