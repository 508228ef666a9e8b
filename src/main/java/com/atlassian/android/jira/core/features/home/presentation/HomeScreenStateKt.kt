/*
 * Derives the last recent issue's cursor, empty when absent, and whether either list holds
 * content.
 */
@file:JvmName("HomeScreenStateKt")

package com.atlassian.android.jira.core.features.home.presentation

internal val HomeScreenState.lastFetchedCursor: String
    get() = recentIssues.lastOrNull()?.cursor ?: ""

internal val HomeScreenState.hasContent: Boolean
    get() = recentIssues.isNotEmpty() || quickAccess.isNotEmpty()
