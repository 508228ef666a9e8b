package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.issue.common.data.hasMatchingFilters
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.search.data.IssueSearchParams

import java.util.Locale

fun List<BacklogIssue>.filter(query: IssueSearchParams): List<BacklogIssue> = filter {
    it.issueMatchesParams(query)
}

/**
 * Lowercasing with Locale.ROOT keeps matches the same on every device locale. An empty textQuery
 * matches any issue that passes the filters.
 */
fun BacklogIssue.issueMatchesParams(query: IssueSearchParams): Boolean =
    query.hasMatchingFilters(
        assignee?.accountId,
        labels,
        issueType.name,
        status.name,
        epic?.key
    ) && (summary?.toLowerCase(Locale.ROOT)?.contains(query.textQuery.toLowerCase(Locale.ROOT))
        ?: false || key.toLowerCase(
            Locale.ROOT
        ).contains(query.textQuery.toLowerCase(Locale.ROOT)))

/**
 * Issues without a project are skipped. distinct keeps the first occurrence of each equal
 * BasicProject, in list order.
 */
fun List<BacklogIssue>.getListOfProjects(): List<BasicProject> =
    asSequence()
        .mapNotNull { it.project }
        .distinct()
        .toList()
