/*
 * Wraps the alternate link found in GlanceMarketplaceInfo's "_links" object.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

@Suppress("SERIALIZER_TYPE_INCOMPATIBLE")
data class Links(
    val alternate: Alternate
)
