/*
 * Contract for a list row view that binds one ChartsLineItem subtype.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

interface ChartsListItem<LineItem : ChartsLineItem> {

    fun bind(data: LineItem)
}
