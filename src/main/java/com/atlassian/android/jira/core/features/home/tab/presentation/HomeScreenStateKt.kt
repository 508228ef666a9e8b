/*
 * Derived values: the last recent issue's cursor, or empty when absent, and whether either list
 * has items.
 */
@file:JvmName("HomeScreenStateKt")

package com.atlassian.android.jira.core.features.home.tab.presentation

internal val HomeScreenState.lastFetchedCursor: String
    get() = recentIssues.lastOrNull()?.cursor.orEmpty()

internal val HomeScreenState.hasContent: Boolean
    get() = recentIssues.isNotEmpty() || quickAccess.isNotEmpty()
