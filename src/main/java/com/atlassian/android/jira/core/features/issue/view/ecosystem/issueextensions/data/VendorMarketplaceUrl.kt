package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

/**
 * The marketplace page of an app's vendor, as a path on the marketplace site.
 */
data class VendorMarketplaceUrl(val url: String)
