/*
 * First-page request values the repository uses when it refetches after expiry or a refresh.
 */
@file:JvmName("HomeRecentIssuesRepositoryKt")

package com.atlassian.android.jira.core.features.home.data.recentissues

const val INITIAL_PAGE_SIZE = 15
const val INITIAL_END_CURSOR = ""
