/*
 * Converts a board-data BoardColumn into a ReportsBoardColumn by copying its name and status ids.
 */
@file:JvmName("ReportsBoardMetaKt")

package com.atlassian.android.jira.core.features.reports.charts

import com.atlassian.android.jira.core.features.board.data.BoardColumn

fun BoardColumn.toReportsColumn() = ReportsBoardColumn(name, statusIds)
