/*
 * Builds a request body whose search query map always holds the query string and adds product
 * access permission IDs only when they are given.
 */
package com.atlassian.mobilekit.module.mentions.rest

import androidx.annotation.Keep

@Keep
class RecommendationsBody(query: String,
                          val context: RecommendationsContext,
                          permissionIds: List<String>? = null) {

    val searchQuery: Map<String, Any?> = mapOf("queryString" to query)
        .plus(permissionIds?.let { mapOf("productAccessPermissionIds" to permissionIds) } ?: emptyMap())
}
