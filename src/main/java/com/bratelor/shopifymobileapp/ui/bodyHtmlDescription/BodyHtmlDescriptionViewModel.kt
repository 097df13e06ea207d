/*
 * Runs the Admin repository's article flow on the IO dispatcher. Each emission becomes either the
 * article or an error for BodyHtmlDescriptionActivity.
 */
package com.bratelor.shopifymobileapp.ui.bodyHtmlDescription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.AdminArticle
import com.bratelor.shopifymobileapp.data.repository.ShopifyAdminRepository
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A blog article of the store (Admin API), for the description screen. */
class BodyHtmlDescriptionViewModel(private val shopifyAdminRepository: ShopifyAdminRepository) : BaseViewModel() {

    private val _articleResponse = MutableLiveData<AdminArticle>()
    val articleResponse: LiveData<AdminArticle> = _articleResponse

    private val _errorResponse = MutableLiveData<Throwable>()
    val errorResponse: LiveData<Throwable> = _errorResponse

    fun getArticle(blogId: String?, articleId: String?) {
        // This runs off the main thread, so results go out with postValue; setting value here
        // would throw.
        viewModelScope.launch(Dispatchers.IO) {
            shopifyAdminRepository.getArticleResponse(blogId, articleId).collect {
                val article = it.data?.article
                // A success without an article also counts as an error, and its message may be
                // null, in which case the screen shows no toast.
                if (it.status == Status.Success && article != null) _articleResponse.postValue(article)
                else _errorResponse.postValue(Exception(it.message))
            }
        }
    }
}
