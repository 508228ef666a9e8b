/*
 * One report's entry in the overview: its key, image URI, applicability and two optional text
 * fields.
 */
package com.atlassian.android.jira.core.features.reports.charts.overview.data

data class ReportsOverviewMetadata(
    val key: String,
    val imageUri: String,
    val isApplicable: Boolean,
    val inapplicableReason: String?,
    val inapplicableDescription: String?
)
