/*
 * Lists the date ranges a cumulative flow chart can be filtered by.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd

enum class CFDDateFilter {
    LAST_WEEK,
    LAST_TWO_WEEKS,
    LAST_MONTH,
    LAST_THREE_MONTHS,
    LAST_SIX_MONTHS,
    ALL_TIME
}
