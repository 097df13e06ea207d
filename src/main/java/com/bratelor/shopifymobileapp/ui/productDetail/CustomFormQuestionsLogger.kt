/*
 * A stateless one-argument function object that takes a custom form question response and returns
 * nothing. It prints a fixed text to standard output only when cfQuestions is non-null.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeCustomFormQuestionResponse
import kotlin.jvm.internal.Lambda

internal object CustomFormQuestionsLogger :
    Lambda<Unit>(1), Function1<JudgeMeCustomFormQuestionResponse, Unit> {
    override fun invoke(it: JudgeMeCustomFormQuestionResponse) {
        if (it.cfQuestions != null) {
            print("here \"it\" is a arraylist");
        }
    }
}
