/*
 * Reads the blog id from the intent and asks BlogListViewModel for that blog's articles through a
 * Storefront GraphQL body. As the two LiveData emit, the screen switches between a progress bar,
 * the article list and a placeholder. Connectivity is checked once, before the request. A tap
 * hands the article's decoded ids to BodyHtmlDescriptionActivity.
 */
package com.bratelor.shopifymobileapp.ui.blogList

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ArticleNode
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.databinding.ActivityBlogListBinding
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.bodyHtmlDescription.BodyHtmlDescriptionActivity
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The articles of one blog, newest first; a tap opens the article. Extras: "blogId" and,
 * optionally, "title" for the toolbar.
 */
class BlogListActivity : BaseActivity<ActivityBlogListBinding>() {

    /**
     * Built lazily without locking, since it is only touched on the main thread.
     */
    override val binding: ActivityBlogListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBlogListBinding.inflate(layoutInflater)
    }
    private val mViewModel: BlogListViewModel by viewModel()
    private var blogId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blogId = intent.getStringExtra("blogId")
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.appbar.imageViewToolbar.beGone()
        // A missing title extra leaves the toolbar title empty.
        binding.appbar.textViewToolBarTitle.text = intent.getStringExtra("title") ?: ""
        binding.rvBlogList.layoutManager = LinearLayoutManager(this)

        mViewModel.articles.observe(this) { showArticles(it) }
        // A failure hides the spinner and puts the error text in the placeholder, or the
        // no-articles text when the message is null.
        mViewModel.errorResponse.observe(this) {
            binding.progressBar.beGone()
            showPlaceHolder(it.message)
        }
        loadArticles()
    }

    /** Offline, only the no-connection view shows; otherwise the articles are fetched. */
    private fun loadArticles() {
        // No request is made offline, so neither LiveData emits and the spinner stays hidden.
        if (Utils.checkConnection(this).not()) {
            BaseApplication.language?.noInternetConnection?.let { binding.layoutNoInternet.tvMessage.text = it }
            binding.layoutNoInternet.root.beVisible()
            return
        }
        binding.progressBar.beVisible()
        // The query body is built here; the view model only launches it and maps the response.
        mViewModel.getBlogList(GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.blogArticles(blogId ?: "")))
    }

    private fun showArticles(articles: ArrayList<ArticleNode>) {
        binding.progressBar.beGone()
        // An empty list (no articles, or only null nodes) shows the no-articles placeholder
        // instead of an adapter.
        if (articles.isEmpty()) return showPlaceHolder(getString(R.string.lbl_no_articles))
        // Each emission replaces the adapter with one over the new list.
        binding.rvBlogList.adapter = BlogListAdapter(articles, ::openArticle)
    }

    private fun showPlaceHolder(message: String?) {
        binding.layoutPlaceHolder.tvMessage.text = message ?: getString(R.string.lbl_no_articles)
        binding.layoutPlaceHolder.root.beVisible()
    }

    /** The article screen reads it through the Admin API, so the numeric ids are sent, as article links do. */
    private fun openArticle(article: ArticleNode) {
        // A null blog or article id goes out as a null extra.
        startActivity(
            Intent(this, BodyHtmlDescriptionActivity::class.java)
                .putExtra("from", "article").putExtra("blogId", blogId?.decodeShopifyId()).putExtra("articleId", article.id?.decodeShopifyId())
        )
    }

    // No screen name is tracked for this screen.
    override fun sendScreenEvent() {}
}
