/*
 * Marketplace host used as the prefix for REST and listing URLs.
 */
@file:JvmName("FetchIssueExtensionMarketplaceUrlUseCaseKt")

package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

const val MARKETPLACE_BASE_URL = "https://marketplace.atlassian.com"
