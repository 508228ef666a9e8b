/*
 * Converts between the cached summary row and the domain Summary; the row alone carries the
 * project id, so toEntity must be given it.
 */
package com.atlassian.android.jira.core.incidents.data.local

import com.atlassian.android.jira.core.incidents.domain.Summary

class DbIncidentsSummaryTransformations {

    fun DbIncidentsSummary.toModel() = Summary(
        open = open,
        timestamp = timestamp
    )

    fun Summary.toEntity(projectId: String) = DbIncidentsSummary(
        projectId = projectId,
        open = open,
        timestamp = timestamp
    )
}
