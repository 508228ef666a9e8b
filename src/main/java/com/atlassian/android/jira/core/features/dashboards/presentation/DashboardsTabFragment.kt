package com.atlassian.android.jira.core.features.dashboards.presentation

private const val DASHBOARDS_FAQ_URL = "https://support.vendor.example/tracker-android/docs/monitor-work-with-a-dashboard/"

/**
 * A span count of 1 gives a single column.
 */
private const val SPAN_COUNT = 1

private const val VIEW_ISSUE_REQUEST_KEY = "dashboards-tab-view-issue"
