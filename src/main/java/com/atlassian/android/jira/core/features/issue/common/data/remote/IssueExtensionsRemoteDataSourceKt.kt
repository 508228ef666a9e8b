/*
 * Maps marketplace info to the single URL the app keeps. JvmName fixes the Java-visible class name
 * for these top-level functions.
 */
@file:JvmName("IssueExtensionsRemoteDataSourceKt")

package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.VendorMarketplaceUrl
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.GlanceMarketplaceInfo

internal fun GlanceMarketplaceInfo.toModel(): VendorMarketplaceUrl =
    VendorMarketplaceUrl(links.alternate.href)
