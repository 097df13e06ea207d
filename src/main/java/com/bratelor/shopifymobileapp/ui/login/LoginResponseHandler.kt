/*
 * Function value that hands each login response, including a null one, straight to
 * handleLoginResponse on the activity it was built with.
 */
package com.bratelor.shopifymobileapp.ui.login

import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLResponseBody
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.LoginData

internal class LoginResponseHandler(
    private val receiver: LoginActivity,
) : (GraphQLResponseBody<LoginData>?) -> Unit {
    override fun invoke(p1: GraphQLResponseBody<LoginData>?) {
        with(receiver) { handleLoginResponse(p1) }
    }
}
