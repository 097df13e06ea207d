package com.bratelor.shopifymobileapp.data.repository

import com.bratelor.shopifymobileapp.commons.extensions.toGraphQLBody
import okhttp3.RequestBody

object GraphQlBodyFactory {
    @JvmStatic
    fun buildGraphQlBody(builder: StringBuilder, expression: String): RequestBody {
        // An empty builder yields an empty query string, which still goes to toGraphQLBody.
        val query: String? = builder.toString()
        // The caller passes the source expression text used in the failure message.
        requireNotNull(query) { "$expression must not be null" }
        return query.toGraphQLBody()
    }
}
