package com.atlassian.android.jira.core.features.issue.common.data.remote

/**
 * Holds ids of system fields,
 * an id of a field is the same as the json (of the field) attribute that holds the value
 */
@JvmInline
value class RestIssueFieldId(val id: String) {
    /**
     * Values must match the JSON attribute names exactly. That is why ISSUE_TYPE is "issuetype",
     * all lowercase with no separator.
     */
    companion object {
        val ASSIGNEE = RestIssueFieldId("assignee")
        val ATTACHMENT = RestIssueFieldId("attachment")
        val COMMENT = RestIssueFieldId("comment")
        val CREATED = RestIssueFieldId("created")
        val DESCRIPTION = RestIssueFieldId("description")
        val ISSUE_TYPE = RestIssueFieldId("issuetype")
        val LABELS = RestIssueFieldId("labels")
        val PRIORITY = RestIssueFieldId("priority")
        val PROJECT = RestIssueFieldId("project")
        val REPORTER = RestIssueFieldId("reporter")
        val RESOLUTION = RestIssueFieldId("resolution")
        val STATUS = RestIssueFieldId("status")
        val SUMMARY = RestIssueFieldId("summary")
        val TIMETRACKING = RestIssueFieldId("timetracking")
        val UPDATED = RestIssueFieldId("updated")
        val WORKLOG = RestIssueFieldId("worklog")
    }
}
