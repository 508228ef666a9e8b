package com.atlassian.jira.feature.issue.filter.bar

import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.jira.feature.issue.filter.bar.models.RecentProjectKey
import com.atlassian.jira.feature.issue.filter.bar.models.SearchComponent
import com.atlassian.jira.feature.issue.filter.bar.models.SearchIssueType
import com.atlassian.jira.feature.issue.filter.bar.models.SearchProject
import com.atlassian.jira.feature.issue.filter.bar.models.SearchSprint
import com.atlassian.jira.feature.issue.filter.bar.models.SearchStatusCategory
import com.atlassian.jira.feature.issue.filter.bar.models.SearchVersion

/**
 * What a basic issue search asks for: the typed text and the values chosen in the filter bar, each
 * in the form the JQL generator writes into the query.
 */
data class IssueSearchParams(
    val textQuery: String = "",
    val projects: List<SearchProject> = emptyList(),
    val recentProjects: List<RecentProjectKey> = emptyList(),
    val issueTypes: List<SearchIssueType> = emptyList(),
    val assignees: List<SearchAssignee> = emptyList(),
    val statuses: List<String> = emptyList(),
    val resolutions: List<SearchResolution> = emptyList(),
    val labels: List<SearchLabel> = emptyList(),
    val orderBy: SearchOrderBy? = null,
    val fixVersions: List<SearchVersion> = emptyList(),
    val affectedVersions: List<SearchVersion> = emptyList(),
    val statusCategory: List<SearchStatusCategory> = emptyList(),
    val epics: List<String> = emptyList(),
    val sprints: List<SearchSprint> = emptyList(),
    val reporters: List<SearchReporter> = emptyList(),
    val components: List<SearchComponent> = emptyList(),
)

/**
 * Blank when no text (whitespace aside) is typed and no filter value is chosen; the sort order and
 * the recent projects are not filters.
 */
fun IssueSearchParams.isBlank(): Boolean =
    textQuery.isBlank() &&
        projects.isEmpty() &&
        issueTypes.isEmpty() &&
        assignees.isEmpty() &&
        statuses.isEmpty() &&
        resolutions.isEmpty() &&
        labels.isEmpty() &&
        fixVersions.isEmpty() &&
        affectedVersions.isEmpty() &&
        statusCategory.isEmpty() &&
        epics.isEmpty() &&
        sprints.isEmpty() &&
        reporters.isEmpty() &&
        components.isEmpty()

fun IssueSearchParams.isNotBlank(): Boolean = !isBlank()
