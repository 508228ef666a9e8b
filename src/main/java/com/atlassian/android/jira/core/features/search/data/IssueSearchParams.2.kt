package com.atlassian.android.jira.core.features.search.data

/**
 * A query of only whitespace counts as blank, because it is trimmed before the check.
 */
fun IssueSearchParams.isBlank(): Boolean {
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
