/*
 * Binds each article title into a row. A row tap goes to a BlogListClickListener built with mode
 * 0, the article and this adapter, and ends in the companion's onArticleClick, which calls the
 * lambda of the adapter passed in.
 */
package com.bratelor.shopifymobileapp.ui.blogList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ArticleNode
import com.bratelor.shopifymobileapp.databinding.ItemBlogListBinding

/** One row per article title; a tap reports that article. */
class BlogListAdapter(
    private val articles: ArrayList<ArticleNode>,
    private val onArticleClick: (ArticleNode) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<ItemBlogListBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewBindingHolder(ItemBlogListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemBlogListBinding>, position: Int) {
        val article = articles[position]
        // A null title shows as empty text.
        holder.binding.tvSubCollection.text = article.title.orEmpty()
        // A new listener is built on every bind, so a recycled row reports its current article.
        holder.binding.root.setOnClickListener(BlogListClickListener(0, article, this))
    }

    override fun getItemCount() = articles.size

    companion object {
        /** A row tap (relay BlogListClickListener, mode 0). */
        @JvmStatic
        fun onArticleClick(article: ArticleNode, adapter: BlogListAdapter, view: View) {
            // Calls the constructor lambda of the given adapter; the view argument is not used.
            adapter.onArticleClick(article)
        }
    }
}
