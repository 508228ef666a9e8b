/*
 * Holds the criteria of an issue search and tells whether any of the main ones is set.
 * IssueSearchParams gathers a free-text query, lists of projects, types, people, statuses and
 * other filters, and an optional ordering. An empty list or blank query means that criterion is
 * unused.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.jira.feature.issue.filter.bar.models.RecentProjectKey

data class IssueSearchParams @JvmOverloads constructor(
    var textQuery: String = "",
    val projects: List<BasicProject> = emptyList(),
    val recentProjects: List<RecentProjectKey> = emptyList(),
    val issueTypes: List<IssueType> = emptyList(),
    val assignees: List<SearchAssignee> = emptyList(),
    val statuses: List<String> = emptyList(),
    val resolutions: List<SearchResolution> = emptyList(),
    val labels: List<SearchLabel> = emptyList(),
    val orderBy: SearchOrderBy? = null,
    val fixVersions: List<Version> = emptyList(),
    val affectedVersions: List<Version> = emptyList(),
    val statusCategory: List<StatusCategory> = emptyList(),
    val epicKeys: List<String> = emptyList(),
    val sprints: List<Sprint> = emptyList(),
    val reporters: List<SearchReporter> = emptyList()
)

/**
 * recentProjects, orderBy, fixVersions, affectedVersions and statusCategory are not checked.
 * Params with only an ordering or versions set still count as blank.
 */
fun IssueSearchParams.isBlank(): Boolean {
    /**
     * Trimming makes a whitespace-only query such as "  " count as empty.
     */
    return textQuery.trim().isEmpty() &&
        projects.isEmpty() &&
        issueTypes.isEmpty() &&
        assignees.isEmpty() &&
        statuses.isEmpty() &&
        resolutions.isEmpty() &&
        labels.isEmpty() &&
        epicKeys.isEmpty() &&
        sprints.isEmpty() &&
        reporters.isEmpty()
}
