/*
 * Converts the GraphQL overview into the domain model and into its cached form, and converts the
 * cached form back into the model. Each metadata mapper copies the same five fields unchanged.
 */
package com.atlassian.android.jira.core.features.reports.charts.overview.data

import com.atlassian.android.jira.agql.graphql.GetReportsOverviewQuery
import com.atlassian.android.jira.core.features.reports.charts.overview.data.local.DbReportsOverview
import com.atlassian.android.jira.core.features.reports.charts.overview.data.local.DbReportsOverviewMetadata

fun GetReportsOverviewQuery.Overview.toModel(): ReportsOverview {
    // Null entries in the query's metadata list are dropped, so a list of [a, null, b] gives a
    // two-item overview.
    return ReportsOverview(metadata.mapNotNull { it?.toModel() })
}

private fun GetReportsOverviewQuery.Metadatum.toModel(): ReportsOverviewMetadata {
    return ReportsOverviewMetadata(
        key = this.key,
        imageUri = this.imageUri,
        isApplicable = this.isApplicable,
        inapplicableReason = this.inapplicableReason,
        inapplicableDescription = this.inapplicableDescription
    )
}

fun GetReportsOverviewQuery.Overview.toDb(): DbReportsOverview {
    // Drops null entries the same way, so the cached list matches what toModel would build from
    // the same response.
    return DbReportsOverview(metadata.mapNotNull { it?.toDb() })
}

private fun GetReportsOverviewQuery.Metadatum.toDb(): DbReportsOverviewMetadata {
    return DbReportsOverviewMetadata(
        key = this.key,
        imageUri = this.imageUri,
        isApplicable = this.isApplicable,
        inapplicableReason = this.inapplicableReason,
        inapplicableDescription = this.inapplicableDescription
    )
}

fun DbReportsOverview.toModel(): ReportsOverview {
    // Cached entries are non-null, so a plain map keeps every one of them.
    return ReportsOverview(this.metadata.map { it.toModel() })
}

/**
 * Adding a field to ReportsOverviewMetadata means updating all three metadata mappers.
 */
private fun DbReportsOverviewMetadata.toModel(): ReportsOverviewMetadata {
    return ReportsOverviewMetadata(
        key = this.key,
        imageUri = this.imageUri,
        isApplicable = this.isApplicable,
        inapplicableReason = this.inapplicableReason,
        inapplicableDescription = inapplicableDescription
    )
}
