package com.atlassian.android.jira.core.features.search.data

/**
 * Matches %s against summary, most recently viewed first, then most recently updated.
 */
internal const val DEFAULT_SEARCH = "summary ~ \"%s\" ORDER BY lastViewed DESC, updated DESC"
