/*
 * Five states a chart can be in, covering disabled, empty, error, data and loading.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

enum class ChartStatus {
    DISABLED, EMPTY, ERROR, DATA, LOADING
}
