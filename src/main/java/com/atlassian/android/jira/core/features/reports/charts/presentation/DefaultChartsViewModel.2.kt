package com.atlassian.android.jira.core.features.reports.charts.presentation

/**
 * Default cursor value, held as a string rather than a number.
 */
private const val DEFAULT_CURSOR = "-1"
