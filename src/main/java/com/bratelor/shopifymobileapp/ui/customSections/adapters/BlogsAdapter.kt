/*
 * Binds article items into fixed-width blog cards and opens a tapped article in WebViewActivity.
 * onCreateViewHolder sizes each card from the parent's measured width. onBindViewHolder fills the
 * image, title, reformatted date and description, and hides the date or description when it is
 * absent. Its click listener hands the article to openArticle, which launches the web view only
 * for a URL that Utils.isValidUrl accepts.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.commons.views.readmore.ReadMoreOption
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppArticleItem
import com.bratelor.shopifymobileapp.databinding.ItemBlogBinding
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import java.text.SimpleDateFormat
import java.util.Locale

class BlogsAdapter(
    private var context: Context,
    private var articles: ArrayList<AppArticleItem>
) : RecyclerView.Adapter<ViewBindingHolder<ItemBlogBinding>>() {

    private val readMoreOption: ReadMoreOption = ReadMoreOption.Builder(context)
        .textLength(1)
        .textLengthType(1)
        .moreLabel("Read More")
        .moreLabelColor(Color.BLUE)
        .labelUnderLine(true)
        .expandAnimation(true)
        .build()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewBindingHolder<ItemBlogBinding>, position: Int) {
        val article = articles[position]

        // Image
        holder.binding.ivBlogImage.loadImage(article?.image)

        // Title
        holder.binding.tvBlogTitle.text = article?.title

        // Date
        try {
            // Expects an ISO-8601 timestamp with an offset (XXX accepts Z or +02:00). Any other
            // shape makes parse throw, and the catch hides the date; a parsed value is shown as
            // MM/dd/yyyy.
            val dateShown = article?.originalPostDate
                ?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(it) }
                ?.let { date ->
                    holder.binding.tvBlogDate.text = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date)
                    holder.binding.tvBlogDate.visibility = View.VISIBLE
                }
            // dateShown is null only when originalPostDate is null, since the let above yields
            // Unit once the text is set.
            if (dateShown == null) holder.binding.tvBlogDate.beGone()
        } catch (ex: Exception) {
            holder.binding.tvBlogDate.beGone()
        }

        // Description
        article?.description?.let {
            if (it.isNotEmpty()) {
                holder.binding.tvBlogDescription.text = it
                // Visibility is reset because a holder reused from a hidden item would otherwise
                // stay hidden; an empty description is hidden like a null one.
                holder.binding.tvBlogDescription.visibility = View.VISIBLE
            } else {
                holder.binding.tvBlogDescription.beGone()
            }
        } ?: run {
            holder.binding.tvBlogDescription.beGone()
        }

        // On Item Click
        holder.binding.root.setOnClickListener {
            // A null or invalid URL makes the tap do nothing.
            openArticle(article, context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemBlogBinding> {
        val binding = ItemBlogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Cards take 70% of the parent's inner width, e.g. 1080 measured minus 40+40 padding is
        // 1000, giving 700 px.
        val width = ((parent.measuredWidth - parent.paddingStart - parent.paddingEnd) * 0.7f).toInt()
        binding.root.layoutParams.width = width
        return ViewBindingHolder(binding)
    }

    override fun getItemCount() = articles.size

    private fun openArticle(article: AppArticleItem?, context: Context) {
        article?.url?.let {
            if (Utils.isValidUrl(it)) {
                context.startActivity(
                    Intent(context, WebViewActivity::class.java)
                        .putExtra("webUrl", it)
                        .putExtra("title", article.title)
                )
            }
        }
    }
}
