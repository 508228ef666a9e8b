/*
 * Holds the filter values chosen for an issue search and reports which filter groups are in use as
 * fixed string keys. The data class keeps one list per filter kind plus an optional sort order,
 * all empty or null by default, so an unfiltered search needs no arguments. activeFilters reads
 * that state and maps each group in use to its key.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.features.sprints.data.Sprint

data class IssueSearchSelectedFilters(
    val projects: List<BasicProject> = emptyList(),
    val issueTypes: List<IssueType> = emptyList(),
    val assignees: List<SearchAssignee> = emptyList(),
    val reporters: List<SearchReporter> = emptyList(),
    val statuses: List<String> = emptyList(),
    val resolutions: List<SearchResolution> = emptyList(),
    val labels: List<SearchLabel> = emptyList(),
    val orderBy: SearchOrderBy? = null,
    val fixVersions: List<Version> = emptyList(),
    val affectsVersions: List<Version> = emptyList(),
    val epics: List<FilterEpic> = emptyList(),
    val sprints: List<Sprint> = emptyList()
)

/**
 * These keys are what activeFilters returns, with at most one entry per filter group.
 */
private const val PROJECTS = "projects"
private const val ISSUE_TYPE = "issueType"
private const val ASSIGNEE = "assignee"
private const val REPORTER = "reporter"
private const val STATUS = "status"
private const val RESOLUTION = "resolution"
private const val LABEL = "label"
private const val ORDER_BY = "orderBy"
private const val FIX_VERSION = "fixVersion"
private const val AFFECTS_VERSION = "affectsVersion"
private const val EPIC = "epic"
private const val SPRINT = "sprint"

/**
 * Keys come out in this fixed check order: with statuses and sprints set, the result is [status,
 * sprint], and a default instance gives an empty list.
 */
fun IssueSearchSelectedFilters.activeFilters(): List<String> {
    val list = ArrayList<String>()
    if (projects.isNotEmpty()) list.add(PROJECTS)
    if (issueTypes.isNotEmpty()) list.add(ISSUE_TYPE)
    if (assignees.isNotEmpty()) list.add(ASSIGNEE)
    if (reporters.isNotEmpty()) list.add(REPORTER)
    if (statuses.isNotEmpty()) list.add(STATUS)
    if (resolutions.isNotEmpty()) list.add(RESOLUTION)
    if (labels.isNotEmpty()) list.add(LABEL)
    // The sort order counts as active whenever it is set, while each list group counts only when
    // it is non-empty.
    if (orderBy != null) list.add(ORDER_BY)
    if (fixVersions.isNotEmpty()) list.add(FIX_VERSION)
    if (affectsVersions.isNotEmpty()) list.add(AFFECTS_VERSION)
    if (epics.isNotEmpty()) list.add(EPIC)
    if (sprints.isNotEmpty()) list.add(SPRINT)
    return list.toList()
}
