package com.atlassian.android.jira.core.features.dashboards.presentation

/**
 * Being private, both constants are visible only within this file.
 */
private const val DASHBOARDS_FILTER_ISSUE_KEY = "dashboards-filter-issue-key"
private const val MAX_VISIBILE_THRESHOLD = 8
