/*
 * Holds a marketplace listing path and its derived support URL.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

data class ExtensionMarketplaceUrls(
    val extensionMarketplacePath: String,
    val supportUrl: String
)
