/*
 * Chooses its content by the "from" extra. For an article, it starts a fetch through
 * BodyHtmlDescriptionViewModel and renders the result when it arrives. Otherwise it renders the
 * intent's title and HTML at once. Both paths end in showHtml, which writes the toolbar title and
 * loads the HTML string into the configured WebView.
 */
package com.bratelor.shopifymobileapp.ui.bodyHtmlDescription

import android.os.Bundle
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.applySettings
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.databinding.ActivityBodyHtmlDescriptionBinding
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * An HTML text full screen under its title: a blog article ("from" = "article" with "blogId" and
 * "articleId", loaded here) or a product description ("from" = "product" with "title" and "html").
 */
class BodyHtmlDescriptionActivity : BaseActivity<ActivityBodyHtmlDescriptionBinding>() {

    override val binding: ActivityBodyHtmlDescriptionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBodyHtmlDescriptionBinding.inflate(layoutInflater)
    }

    private val mViewModel: BodyHtmlDescriptionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the base setup has already set the activity finishing, nothing else is built.
        if (isFinishing) return
        setupToolbar(binding.appbar)
        binding.appbar.textViewToolBarTitle.beVisible()
        binding.webView.applySettings()
        if (intent.getStringExtra("from") == "article") {
            // A fixed title shows while the article loads, and showHtml replaces it with the
            // article's own title.
            binding.appbar.textViewToolBarTitle.text = getString(R.string.product_article)
            binding.progressBar.beVisible()
            observe(mViewModel.articleResponse) { article ->
                binding.progressBar.beGone()
                showHtml(article.title, article.bodyHtml)
            }
            observe(mViewModel.errorResponse) {
                binding.progressBar.beGone()
                // An error with no message hides the spinner and shows nothing else.
                it.message?.showToast(this)
            }
            mViewModel.getArticle(intent.getStringExtra("blogId"), intent.getStringExtra("articleId"))
        } else {
            // Any "from" value other than "article", or none, takes this path; missing extras give
            // an empty title and a blank page.
            showHtml(intent.getStringExtra("title"), intent.getStringExtra("html"))
        }
    }

    private fun showHtml(title: String?, html: String?) {
        binding.appbar.textViewToolBarTitle.text = title
        // With a null base URL, relative links and images in the HTML have no site to resolve
        // against.
        binding.webView.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled())
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.bodyHtmlDescription)
    }
}
