package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.commons.extensions.toGraphQLBody
import okhttp3.RequestBody

object GraphQlBodyFactory {
    @JvmStatic
    fun buildGraphQlBody(queryString: String): RequestBody {
        // An empty query string still goes to toGraphQLBody.
        return queryString.toGraphQLBody()
    }
}
