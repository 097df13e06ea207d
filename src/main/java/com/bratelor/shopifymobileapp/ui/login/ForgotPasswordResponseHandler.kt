/*
 * Wraps LoginActivity.handleForgotPasswordResponse as a function value. Each forgot-password
 * response, null included, is forwarded unchanged to the activity given at construction.
 */
package com.bratelor.shopifymobileapp.ui.login

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ForgotPasswordData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody

internal class ForgotPasswordResponseHandler(private val receiver: LoginActivity,
) : (GraphQLResponseBody<ForgotPasswordData>?) -> Unit {
    override fun invoke(p1: GraphQLResponseBody<ForgotPasswordData>?) {
        with(receiver){
            handleForgotPasswordResponse(p1)
        }
    }
}
