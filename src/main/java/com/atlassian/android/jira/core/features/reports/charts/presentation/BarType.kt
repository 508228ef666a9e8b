/*
 * Two bar kinds used to tell chart bars apart: estimated and completed.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

enum class BarType {
    ESTIMATED,
    COMPLETED
}
