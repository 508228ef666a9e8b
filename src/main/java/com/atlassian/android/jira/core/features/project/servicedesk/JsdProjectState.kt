/*
 * Immutable snapshot of the project screen state: project info, an optional incident summary and
 * selection, items wrapped in Lce, and a refresh flag.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.incidents.domain.Summary

data class JsdProjectState(
    val projectInfo: ProjectInfo,
    val incidentsSummary: Summary?,
    val selection: JsdSelection?,
    val items: Lce<JsdItems<*>>,
    val isRefreshing: Boolean
)
