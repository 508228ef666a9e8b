package com.atlassian.android.jira.core.features.reports.charts.presentation

/**
 * The values only need to be distinct; they are not list positions.
 */
private const val VIEW_TYPE_BURN_DOWN_CHART = 1
private const val VIEW_TYPE_VELOCITY_CHART = 0
private const val VIEW_TYPE_WANT_MORE = 2
private const val VIEW_TYPE_CFD_CHART = 3
