/*
 * Groups mutable LiveData holders for a fragment index, a write-review click flag, and lists of
 * review and question models. Each holder starts without a value until one is set.
 */
package com.bratelor.shopifymobileapp.ui.commons

import androidx.lifecycle.MutableLiveData
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsQuestions
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviews

class UtilLiveData {
    var fragment: MutableLiveData<Int> = MutableLiveData()
    var buttonWriteAReviewClick: MutableLiveData<Boolean> = MutableLiveData()
    var hulkReview: MutableLiveData<ArrayList<HulkReviews>> = MutableLiveData()
    var hulkQuestion:MutableLiveData<ArrayList<HulkAppsQuestions>> = MutableLiveData()
}
