/*
 * Number of items from the list end that trigger a next-page load.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

const val NEXT_PAGE_REQUEST_THRESHOLD_FROM_BOTTOM = 5
