/*
 * Collects the repository's flow for a blog query in viewModelScope. Each emission becomes either
 * the article list or an error, in the two LiveData that BlogListActivity observes.
 */
package com.bratelor.shopifymobileapp.ui.blogList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ArticleNode
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/** The articles of one blog, from the Storefront API. */
class BlogListViewModel(private val repository: ShopifyGraphQLRepository) : BaseViewModel() {

    private val _articles = MutableLiveData<ArrayList<ArticleNode>>()
    val articles: LiveData<ArrayList<ArticleNode>>
        get() = _articles

    private val _errorResponse = MutableLiveData<Throwable>()
    val errorResponse: LiveData<Throwable>
        get() = _errorResponse

    /** Loads the blog's articles; an unknown blog or a failed call is reported as an error. */
    fun getBlogList(body: RequestBody) {
        // viewModelScope runs on the main thread, so the LiveData are set directly.
        viewModelScope.launch {
            repository.getBlogList(body).collect {
                val blog = it.data?.data?.blog
                // The error text is the repository message, else the first GraphQL error; with
                // neither, the Throwable has no message.
                if (it.status == Status.Success && blog != null)
                    // Null edges or articles give an empty list, and null nodes are dropped: three
                    // edges with one null node give two articles.
                    _articles.value = blog.articles?.edges.orEmpty().mapNotNullTo(ArrayList()) { edge -> edge.node }
                else _errorResponse.value = Throwable(it.message ?: it.data?.errors?.firstOrNull()?.message)
            }
        }
    }
}
