/*
 * One stored report entry with a key, an image URI, an applicability flag and two nullable text
 * fields.
 */
package com.atlassian.android.jira.core.features.reports.charts.overview.data.local

data class DbReportsOverviewMetadata(
    val key: String,
    val imageUri: String,
    val isApplicable: Boolean,
    val inapplicableReason: String?,
    val inapplicableDescription: String?
)
