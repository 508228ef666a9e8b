/*
 * Gson model whose "_links" JSON field maps to links, holding the alternate link.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

import com.google.gson.annotations.SerializedName

data class GlanceMarketplaceInfo(
    @SerializedName("_links")
    val links: Links
)
