/*
 * Serializable value pairing a column name with the ids of the statuses it contains.
 */
package com.atlassian.android.jira.core.features.reports.charts

import java.io.Serializable

data class ReportsBoardColumn(
    val name: String,
    val statusIds: List<String>
) : Serializable
