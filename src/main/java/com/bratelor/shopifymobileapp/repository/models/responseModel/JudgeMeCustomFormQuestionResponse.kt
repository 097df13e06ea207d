package com.bratelor.shopifymobileapp.repository.models.responseModel

import com.google.gson.annotations.SerializedName

/** Custom questions of the Judge.me review form. */
class JudgeMeCustomFormQuestionResponse {
    @SerializedName("cf_questions")
    var cfQuestions: ArrayList<Any>? = null
}
