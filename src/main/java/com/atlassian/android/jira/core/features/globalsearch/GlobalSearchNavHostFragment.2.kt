package com.atlassian.android.jira.core.features.globalsearch

/**
 * Differs from the home tab's view-issue key, so the two screens' issue results are kept apart.
 */
private const val VIEW_ISSUE_REQUEST_KEY = "global-search-filter-view-issue"
