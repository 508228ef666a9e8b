/*
 * Format template searching summaries, sorted by last viewed then updated.
 */
@file:JvmName("SearchRemoteDataSourceKt")

package com.atlassian.android.jira.core.features.search.data

private const val DEFAULT_SEARCH = "summary ~ \"%s\" ORDER BY lastViewed DESC, updated DESC"
