/*
 * Builds the "start - end" label for an issue row. Each date is formatted as day, short month name
 * and year in the default locale, and a missing date is replaced by its own localized placeholder
 * string.
 */
@file:JvmName("RoadmapIssueItemViewKt")

package com.atlassian.android.jira.core.features.roadmap.presentation

import android.content.Context
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.features.roadmap.R
import com.atlassian.android.jira.core.features.roadmap.presentation.RoadmapLineItem.IssueLineItem
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A new SimpleDateFormat is created per call instead of sharing one instance.
 */
private fun format(date: Date): String = SimpleDateFormat(DATE_FORMAT).format(date)

private const val DATE_FORMAT = "dd MMM yyyy"

private const val DONE = "done"

internal fun formatDateText(item: IssueLineItem, context: Context): String {
    val startDate = item.startDate?.let(::format) ?: context.stringFor(R.string.roadmap_issue_no_start_date).value
    val endDate = item.endDate?.let(::format) ?: context.stringFor(R.string.roadmap_issue_no_end_date).value
    return "$startDate - $endDate"
}
