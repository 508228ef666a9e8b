/*
 * Holds the converted chart edges together with their last update time.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

import org.joda.time.DateTime

data class CfdDataModel(
    val edges: List<Edge>,
    val lastUpdated: DateTime
) {
    /**
     * Null when there are no edges, the first edge has no changes, or that change has no point.
     */
    val firstPoint: Point? = edges.firstOrNull()?.node?.changes?.firstOrNull()?.point
}
