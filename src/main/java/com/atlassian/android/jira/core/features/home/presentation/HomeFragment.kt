package com.atlassian.android.jira.core.features.home.presentation

/**
 * This value determines from how far we should request the new page from the bottom in the recent issues list.
 */
internal const val NEXT_PAGE_REQUEST_THRESHOLD_FROM_BOTTOM = 5
