/*
 * Lists the backlog filter kinds, each carrying the subject id sent with filter analytics events.
 */
package com.atlassian.android.jira.core.features.search

enum class BacklogFilterType(val subjectId: String) {
    ASSIGNEE("assigneeFilter"),
    ISSUE_TYPE("issueTypeFilter"),
    STATUS("statusFilter"),
    EPIC("epicFilter"),
    LABEL("labelFilter"),
    SPRINT("sprintFilter")
}
