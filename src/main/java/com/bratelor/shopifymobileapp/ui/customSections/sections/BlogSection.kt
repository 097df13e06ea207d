/*
 * Adds a horizontally scrolling list of blog articles to the parent layout, but only when the
 * section has at least one article. Title, subtitle and a view-all button are shown or hidden from
 * the data. The button opens the blog list screen with the blog id and the section title.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.dp
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionBlogBinding
import com.bratelor.shopifymobileapp.ui.blogList.BlogListActivity
import com.bratelor.shopifymobileapp.ui.customSections.adapters.BlogsAdapter

class BlogSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout
) {

    fun showBlogs(data: AppSectionData?) {
        // Null data, a missing blog or an empty article list adds nothing at all.
        if (!data?.blog?.articles.isNullOrEmpty()) {
            val binding = SectionBlogBinding.inflate(inflater)
            mainView.addView(binding.root)
            // A null isDisplayAll counts as true, but the next check can still hide the button, so
            // both a true flag and non-blank text are needed.
            binding.buttonViewAll.visibility = if (data?.isDisplayAll ?: true) View.VISIBLE else View.GONE
            if (!data?.buttonText.isNullOrBlank()) {
                binding.buttonViewAll.text = data?.buttonText
            } else {
                binding.buttonViewAll.beGone()
            }

            if (!data?.title.isNullOrBlank()) {
                binding.tvCollection.text = data?.title
            } else {
                binding.tvCollection.beGone()
                // Without a title, the view-all button gets 12dp horizontal and 1dp vertical
                // padding.
                binding.buttonViewAll.setPadding(12.dp,1.dp,12.dp,1.dp)
            }
            if (!data?.subTitle.isNullOrBlank()) {
                binding.tvCollectionType.text = data?.subTitle
            } else {
                binding.tvCollectionType.beGone()
            }

            binding.listFeaturedCollection.adapter = BlogsAdapter(
                context,
                data?.blog?.articles ?: ArrayList()
            )
            binding.listFeaturedCollection.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.buttonViewAll.setOnClickListener {
                // The title extra is null when the section has no title.
                context.startActivity(Intent(context, BlogListActivity::class.java).putExtra("blogId", data?.blog?.id).putExtra("title", data?.title))
            }


        }
    }
}
