/*
 * Distinct integer view types that ChartsAdapter uses to choose each row's card view.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

internal const val VIEW_TYPE_BURN_DOWN_CHART = 1
internal const val VIEW_TYPE_VELOCITY_CHART = 0
internal const val VIEW_TYPE_WANT_MORE = 2
internal const val VIEW_TYPE_CFD_CHART = 3
