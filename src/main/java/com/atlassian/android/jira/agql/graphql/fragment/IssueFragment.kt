/*
 * Immutable data holders for an issue: its identifiers and a list of field entries, each with a
 * type name, an id and nullable slots for text, status, issue type or priority data, which wrap
 * shared fragment types.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class IssueFragment(
    val id: String,
    val issueId: String,
    val key: String,
    val fieldsByIdOrAlias: List<FieldsByIdOrAlias?>?
) {
    data class OnJiraSingleLineTextField(
        val text: String?
    )

    data class Status(
        val __typename: String,
        val jiraStatusFragment: JiraStatusFragment
    )

    /**
     * Unlike issue type and priority, status is non-null whenever this wrapper is present.
     */
    data class OnJiraStatusField(
        val status: Status
    )

    data class IssueType(
        val __typename: String,
        val jiraIssueTypeFragment: JiraIssueTypeFragment
    )

    data class OnJiraIssueTypeField(
        val issueType: IssueType?
    )

    data class Priority(
        val __typename: String,
        val jiraPriorityFragment: JiraPriorityFragment
    )

    data class OnJiraPriorityField(
        val priority: Priority?
    )

    data class FieldsByIdOrAlias(
        val __typename: String,
        val id: String,
        val onJiraSingleLineTextField: OnJiraSingleLineTextField?,
        val onJiraIssueTypeField: OnJiraIssueTypeField?,
        val onJiraStatusField: OnJiraStatusField?,
        val onJiraPriorityField: OnJiraPriorityField?
    )
}
