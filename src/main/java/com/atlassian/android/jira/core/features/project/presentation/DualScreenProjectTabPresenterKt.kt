/*
 * Number of items from the end of the all-projects list at which the next page is requested.
 */
package com.atlassian.android.jira.core.features.project.presentation

internal const val NEXT_PAGE_REQUEST_THRESHOLD_FROM_BOTTOM = 5
