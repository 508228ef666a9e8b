package com.atlassian.android.jira.agql.graphql.fragment

// Nested data classes for single-value Jira issue fields and Jira Service Management
// field variants.
class JiraIssueFieldFragment(
    private val __typename: String,
    private val type: String,
) {
    data class OnJiraSingleGroupPickerField(
        val selectedGroup: SelectedGroup?,
    )

    /**
     * status is the only non-nullable payload among these variants; the others may be null.
     */
    data class OnJiraStatusField(
        val status: Status,
    )

    data class OnJiraSingleLineTextField(
        val text: String?,
        val type: String,
    )

    data class OnJiraSingleSelectField(
        val selectedFieldOption: SelectedFieldOption?,
    )

    data class OnJiraSingleSelectUserPickerField(
        val user: User?,
        val isEditableInIssueView: Boolean?,
    )

    data class OnJiraSingleVersionPickerField(
        val selectedVersion: SelectedVersion?,
    )

    data class OnJiraSprintField(
        val selectedSprintsConnection: SelectedSprintsConnection?,
    )

    /**
     * Unlike the single-value variants, each Service Management variant keeps its own __typename
     * beside a nested fragment, so the concrete type stays readable from the variant alone.
     */
    data class OnJiraServiceManagementApprovalField(
        val __typename: String,
        val jSMApprovalsFragment: JSMApprovalsFragment,
    )

    data class OnJiraServiceManagementMajorIncidentField(
        val __typename: String,
        val jiraMajorIncidentFragment: JiraMajorIncidentFragment,
    )

    data class OnJiraServiceManagementRespondersField(
        val __typename: String,
        val jSMRespondersFragment: JSMRespondersFragment,
    )
}
