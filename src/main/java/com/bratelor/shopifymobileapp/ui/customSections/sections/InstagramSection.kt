/*
 * Renders an Instagram media section into the shared container. showInstagram inflates the layout
 * and forces the size to "large". It then sets up the RecyclerView and adapter, fills the slide or
 * grid heading, and starts a background fetch whose results reach the list through the adapter
 * field. Item taps go to performSectionClick, which opens the profile in the Instagram app or,
 * when no activity there handles it, through a plain view intent.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getAppEmblem
import com.bratelor.shopifymobileapp.commons.extensions.toArrayList
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionInstaGramBinding
import com.bratelor.shopifymobileapp.repository.service.RestServiceProvider
import com.bratelor.shopifymobileapp.ui.customSections.adapters.InstagramAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class InstagramSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
    private val rest: RestServiceProvider,
    private val preferences: SharedPreferences,
) {

    /**
     * Each setupRecyclerView call replaces this, so fetch results go to whichever adapter is
     * current when they arrive.
     */
    private var adapter: InstagramAdapter? = null

    private fun fetchInstagramMedia(limit: Int?) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                rest.getHulkAppsService().getInstaImages(appEmblem = preferences.getAppEmblem())
            }.onFailure {
                Timber.e(it)
            }.onSuccess {
                // A failed request is only logged, and an error body or empty list leaves the
                // adapter's items untouched.
                val data = it.body()?.data
                if (!data.isNullOrEmpty()) {
                    context.runOnUiThread {
                        // A null limit shows at most 4 items. With a limit of 6 and 10 results, 6
                        // are shown; fewer results than the limit are all kept.
                        adapter?.setMedia(
                            list = data.take(limit ?: 4).toArrayList()
                        )
                    }
                }
            }
        }
    }

    fun performSectionClick(userName: String) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://instagram.com/_u/$userName")
        )
        // Pinning the package makes startActivity throw ActivityNotFoundException when that app
        // can't handle the link, which switches to the fallback intent below.
        intent.setPackage("com.instagram.android")
        try {
            context.startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/$userName")
                )
            )
        }
    }

    private fun setupRecyclerView(sectionData: AppSectionData, instagramBinding: SectionInstaGramBinding) {
        // Only "slide" passes its size to the adapter, as a horizontal list; grids get 6, 5 or 4
        // columns for small, medium or large, and other types get 2 columns with a null size.
        val itemSize = if (sectionData.type == "slide") {
            val size = sectionData.size
            instagramBinding.rvInsta.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            size
        } else {
            if (sectionData.type == "grid") {
                when (sectionData.size) {
                    "small" -> instagramBinding.rvInsta.layoutManager =
                        GridLayoutManager(context, 6)

                    "medium" -> instagramBinding.rvInsta.layoutManager =
                        GridLayoutManager(context, 5)

                    "large" -> instagramBinding.rvInsta.layoutManager =
                        GridLayoutManager(context, 4)
                }
            } else {
                instagramBinding.rvInsta.layoutManager = GridLayoutManager(context, 2)
            }
            null
        }
        // Every item tap opens the same profile, and nothing happens when the username is null.
        adapter = InstagramAdapter(itemSize) {
            sectionData.username?.let { performSectionClick(it) }
        }
        instagramBinding.rvInsta.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    fun showInstagram(sectionData: AppSectionData)  {

        val instagramBinding = SectionInstaGramBinding.inflate(inflater)
        mainView.addView(instagramBinding.root)

        // This overwrites the caller's object before setup, so grid sections always get 4 columns
        // and slide items get "large". Any other holder of sectionData also sees the change.
        sectionData.size = "large"

        setupRecyclerView(sectionData, instagramBinding)

        // Only "slide" and "grid" reveal a title container; a missing heading or subheading hides
        // just that label.
        when (sectionData.type) {
            "slide" -> {
                instagramBinding.instagramSectionSlideTitleContainer.beVisible()
                if (sectionData.heading != null) {
                    instagramBinding.tvInstaHeadingSlide.text = sectionData.heading
                } else {
                    instagramBinding.tvInstaHeadingSlide.beGone()
                }
                if (sectionData.subHeading != null) {
                    instagramBinding.tvInstaUserProfileSlide.text = sectionData.subHeading
                } else {
                    instagramBinding.tvInstaUserProfileSlide.beGone()
                }
            }
            "grid" -> {
                instagramBinding.instagramSectionGridTitleContainer.beVisible()
                if (sectionData.heading != null) {
                    instagramBinding.tvInstaHeadingGrid.text = sectionData.heading
                } else {
                    instagramBinding.tvInstaHeadingGrid.beGone()
                }
                if (sectionData.subHeading != null) {
                    instagramBinding.tvInstaUserProfileGrid.text = sectionData.subHeading
                } else {
                    instagramBinding.tvInstaUserProfileGrid.beGone()
                }
            }
        }
        // Runs after setupRecyclerView so the adapter exists when results are posted.
        fetchInstagramMedia(sectionData.instaMediaLimit)
        instagramBinding.tvInstaUserProfileGrid.setOnClickListener(InstagramAndProductListClickListener(0, sectionData, this))

        instagramBinding.tvInstaUserProfileSlide.setOnClickListener(InstagramAndProductListClickListener(0, sectionData, this))
    }

    companion object {
        /** A profile label tap (relay InstagramAndProductListClickListener, selector 0). */
        @JvmStatic
        fun openInstagramProfile(sectionData: AppSectionData, section: InstagramSection, view: View) {
            // Does nothing when the username is null; otherwise it opens the same profile as an
            // item tap.
            sectionData.username?.let { section.performSectionClick(it) }
        }
    }

}
