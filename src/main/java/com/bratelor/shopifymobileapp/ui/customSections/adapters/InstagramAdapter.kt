/*
 * Displays a list of Instagram media items in one of three layouts, chosen once from sliderSize
 * rather than per row. setMedia supplies the list, and each holder's bind reads the item's
 * mediaType to pick a badge icon and decide how the picture is filled. Images and carousels load
 * mediaUrl through the injected PhotoLoader, while videos get a frame extracted on an IO
 * coroutine. The ImageView tag is the state shared between bind and that coroutine, so a late
 * frame never lands on a recycled view. Taps report the bind-time position to the onItemClick
 * callback, the grid doing so through InstagramGridClickListener.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.databinding.ItemInstaLargeSlideBinding
import com.bratelor.shopifymobileapp.databinding.ItemInstaSmallSlideBinding
import com.bratelor.shopifymobileapp.databinding.ItemInstagramGridBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.InstaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.ArrayList
import java.util.HashMap

/**
 * sliderSize selects the holder kind for every row, and onItemClick receives the adapter position
 * of a tapped card.
 */
class InstagramAdapter(
    private val sliderSize: String?,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Starts empty, so the adapter shows zero rows until setMedia is called.
     */
    private var mList: ArrayList<InstaData> = ArrayList()
    /**
     * Resolved lazily through Koin on first use, which is the first bind.
     */
    private val photoLoader: PhotoLoader by inject()

    override fun getItemCount() = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is ignored, so one adapter never mixes layouts: "large" gives the large slide,
        // null gives the grid, and any other string (including an empty one) gives the small
        // slide.
        val viewHolder = when (sliderSize) {
            "large" ->

                LargeSlideHolder(ItemInstaLargeSlideBinding.inflate(
                layoutInflater,
                parent,
                false
            ))
            null ->
            GridHolder(this, ItemInstagramGridBinding.inflate(
                layoutInflater,
                parent,
                false
            ))
            else ->
            SmallSlideHolder(ItemInstaSmallSlideBinding.inflate(
                layoutInflater,
                parent,
                false
            ))
        }

        return viewHolder
    }

    /**
     * Blocks while the video is opened, so it must run off the main thread, as loadVideoThumbnail
     * does. Any exception, for example from an unreachable or malformed URL, is printed and turns
     * into a null result.
     */
    fun getThumbnailFromVideoUrl(videoUrl: String?): Bitmap? {
        var bitmap: Bitmap? = null
        var mmr: MediaMetadataRetriever? = null
        try {
            mmr = MediaMetadataRetriever()
            // An empty header map is passed because this overload of setDataSource is the one that
            // accepts a remote URL.
            mmr.setDataSource(videoUrl, HashMap<String, String>());
            // The no-argument call lets the retriever pick the frame rather than asking for a
            // specific timestamp.
            bitmap = mmr.getFrameAtTime();
        } catch (m_e: Exception) {
            m_e.printStackTrace()
        } finally {
            // Runs on success and failure alike; mmr is still null only if the constructor itself
            // threw.
            mmr?.release();
        }
        return bitmap;
    }

    /**
     * Shows a frame of the video once it is fetched off the main thread, unless the view has been
     * bound to other media meanwhile.
     */
    private fun loadVideoThumbnail(videoUrl: String, imageView: ImageView) {
        // Must be set before the coroutine starts, because the check on the main thread compares
        // against this value.
        imageView.tag = videoUrl
        photoLoader.loadBitmap(null, imageView)
        // A new scope is created on each call and is not cancelled when the row is recycled, so
        // the tag comparison is the only guard against stale results.
        CoroutineScope(Dispatchers.IO).launch {
            val thumbnail = getThumbnailFromVideoUrl(videoUrl)
            withContext(Dispatchers.Main) {
                // Example: a view bound to video A is rebound to video B (tag becomes B) or to an
                // image (tag becomes null) before A's frame arrives, so A != tag and the frame is
                // dropped.
                if (imageView.tag == videoUrl) photoLoader.loadBitmap(thumbnail, imageView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Each branch calls the holder's own bind. A holder of any other type would be left
        // unbound, but onCreateViewHolder only creates these three.
        when (holder) {
            is LargeSlideHolder -> {
                holder.bind(position)
            }
            is SmallSlideHolder -> {
                holder.bind(position)
            }
            is GridHolder -> {
                holder.bind(position)
            }
        }
    }


    /**
     * Keeps the caller's list by reference rather than copying it, and redraws every row.
     */
    fun setMedia(list: ArrayList<InstaData>) {
        this.mList = list
        notifyDataSetChanged()
    }

    /**
     * Inner so that bind can read mList, photoLoader and loadVideoThumbnail directly.
     */
    inner class LargeSlideHolder(private val binding: ItemInstaLargeSlideBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {

            mList[position].apply {
                // Items with a null mediaType have the image and icon hidden. Only the click
                // listener below is attached.
                binding.ivInstagram.beVisible()
                // Clearing the tag cancels, in effect, any thumbnail still pending for this
                // recycled view.
                binding.ivInstagram.tag = null
                if (mediaType == null) {
                    binding.ivInstagram.beGone()
                    binding.instagramMediaIcon.beGone()
                }
                if (mediaType != null) {
                    // Only a non-null mediaType reaches the when. CAROUSEL_ALBUM and IMAGE fall
                    // through to the URL load below, while VIDEO and unknown types leave early
                    // through return@let.
                    mediaType?.let { mediaType ->
                        when (mediaType) {
                            "CAROUSEL_ALBUM" -> {
                                binding.instagramMediaIcon.beVisible()
                                binding.instagramMediaIcon.apply {
                                    this.setImageResource(R.drawable.ic_collection_images)
                                    // Padding is in pixels; the collection icon is inset, whereas
                                    // the play icon below fills its view.
                                    setPadding(15, 15, 15, 15)
                                }
                            }
                            "VIDEO" -> {
                                binding.instagramMediaIcon.beVisible()
                                binding.instagramMediaIcon.apply {
                                    this.setImageResource(R.drawable.ic_play_solid)
                                    setPadding(0, 0, 0, 0)
                                }
                                mediaUrl?.let {
                                    binding.ivInstagram.scaleType = ImageView.ScaleType.CENTER_CROP
                                    loadVideoThumbnail(it, binding.ivInstagram)
                                }
                                // Skips loadImageUrl, so a video's picture comes only from the
                                // extracted frame. A null mediaUrl leaves the view visible with
                                // nothing newly loaded.
                                return@let
                            }
                            "IMAGE" -> {
                                binding.instagramMediaIcon.beGone()
                            }
                            else -> {
                                // Unrecognised media types hide the picture, and nothing is loaded
                                // for them.
                                binding.ivInstagram.beGone()
                                return@let
                            }
                        }

                        // Reached only for CAROUSEL_ALBUM and IMAGE, the two cases that do not
                        // return from the let.
                        binding.ivInstagram.scaleType = ImageView.ScaleType.CENTER_CROP
                        photoLoader.loadImageUrl(mediaUrl, binding.ivInstagram)

                    } ?: mediaType.let {
                        binding.ivInstagram.beGone()
                    }
                }
            }

            // The listener captures the position passed at bind time, not a position looked up
            // when the card is tapped.
            binding.cardInstagram.setOnClickListener {
                onItemClick(position)
            }
        }
    }

    /**
     * Same binding logic as the large slide, but inflated from the small slide layout, which is
     * used for any sliderSize other than "large" or null.
     */
    inner class SmallSlideHolder(private val binding: ItemInstaSmallSlideBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {

            mList[position].apply {
                binding.ivInstagram.beVisible()
                // Resets state from the previous occupant of this recycled view before the item's
                // mediaType is read.
                binding.ivInstagram.tag = null
                if (mediaType == null) {
                    binding.ivInstagram.beGone()
                    binding.instagramMediaIcon.beGone()
                }
                if (mediaType != null) {
                    mediaType?.let { mediaType ->

                        when (mediaType) {
                            "CAROUSEL_ALBUM" -> {
                                binding.instagramMediaIcon.beVisible()
                                binding.instagramMediaIcon.apply {
                                    this.setImageResource(R.drawable.ic_collection_images)
                                    setPadding(15, 15, 15, 15)
                                }
                            }
                            "VIDEO" -> {
                                binding.instagramMediaIcon.beVisible()
                                binding.instagramMediaIcon.apply {
                                    this.setImageResource(R.drawable.ic_play_solid)
                                    setPadding(0, 0, 0, 0)
                                }
                                mediaUrl?.let {
                                    binding.ivInstagram.scaleType = ImageView.ScaleType.CENTER_CROP
                                    loadVideoThumbnail(it, binding.ivInstagram)
                                }
                                // As in the large slide, this stops the image URL load below for
                                // videos.
                                return@let
                            }
                            "IMAGE" -> {
                                binding.instagramMediaIcon.beGone()
                            }
                            else -> {
                                binding.ivInstagram.beGone()
                                return@let
                            }
                        }

                        binding.ivInstagram.scaleType = ImageView.ScaleType.CENTER_CROP
                        photoLoader.loadImageUrl(mediaUrl, binding.ivInstagram)

                    } ?: mediaType.let {
                        binding.ivInstagram.beGone()
                    }
                }
            }

            binding.cardInstagram.setOnClickListener {
                onItemClick(position)
            }
        }
    }

    /**
     * Binds media the same way as LargeSlideHolder, using the grid layout.
     */
    // Nested (not inner) so that it can hold the relay's static; the adapter is passed in.
    class GridHolder(private val adapter: InstagramAdapter, private val binding: ItemInstagramGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) = with(adapter) {

            mList[position].apply {
                binding.ivInstagram.beVisible()
                // Clearing the tag here stops any frame still pending for the view's previous
                // video from being shown.
                binding.ivInstagram.tag = null
                if (mediaType == null) {
                    binding.ivInstagram.beGone()
                    binding.instagramMediaIcon.beGone()
                }
                if (mediaType != null) {
                    mediaType?.let { mediaType ->

                        when (mediaType) {
                            "CAROUSEL_ALBUM" -> {
                                binding.instagramMediaIcon.beVisible()
                                binding.instagramMediaIcon.apply {
                                    this.setImageResource(R.drawable.ic_collection_images)
                                    setPadding(15, 15, 15, 15)
                                }
                            }
                            "VIDEO" -> {
                                binding.instagramMediaIcon.beVisible()
                                binding.instagramMediaIcon.apply {
                                    this.setImageResource(R.drawable.ic_play_solid)
                                    setPadding(0, 0, 0, 0)
                                }
                                mediaUrl?.let {
                                    binding.ivInstagram.scaleType = ImageView.ScaleType.CENTER_CROP
                                    loadVideoThumbnail(it, binding.ivInstagram)
                                }
                                // Prevents the generic URL load from overwriting the video frame.
                                return@let
                            }
                            "IMAGE" -> {
                                binding.instagramMediaIcon.beGone()
                            }
                            else -> {
                                binding.ivInstagram.beGone()
                                return@let
                            }
                        }

                        binding.ivInstagram.scaleType = ImageView.ScaleType.CENTER_CROP
                        photoLoader.loadImageUrl(mediaUrl, binding.ivInstagram)

                    } ?: mediaType.let {
                        binding.ivInstagram.beGone()
                    }
                }
            }

            // Unlike the slide holders, the tap goes through InstagramGridClickListener, built
            // with the adapter, the bind-time position and the action number 0.
            binding.cardInstagram.setOnClickListener(InstagramGridClickListener(adapter, position, 0))
        }

        companion object {
            /** A grid cell tap (relay InstagramGridClickListener, action 0). */
            @JvmStatic
            fun onItemClick(adapter: InstagramAdapter, position: Int, view: View) {
                // Invokes the constructor's callback on the given adapter, so the grid reports
                // taps with the same position value as the slides.
                adapter.onItemClick(position)
            }
        }
    }

}
