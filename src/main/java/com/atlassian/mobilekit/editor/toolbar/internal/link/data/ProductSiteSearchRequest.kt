/*
 * Carries a site search's query, cloud id, scope and limit.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import androidx.annotation.Keep

@Keep
internal data class ProductSiteSearchRequest(
    val query: String?,
    val cloudId: String,
    val scope: String,
    val limit: Int
)
