package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

// Nested data holders for the Jira issue field variants (epic link, flag, issue type, labels,
// group picker, multiple select, user picker, version picker and number).
class JiraGetIssueTableRequestQuery : Query<JiraGetIssueTableRequestQuery.Data> {

    /**
     * Models the "Epic Link" field value of the issue.
     * @param fieldId The field's id.
     * @param name The field's name.
     * @param epic Epic which is linked to this issue.
     */
    data class OnJiraEpicLinkField(
        val fieldId: String,
        val name: String,
        val epic: Epic?,
    )

    /**
     * Models the "flag" field associated with the issue.
     * @param fieldId The field's id.
     * @param name The field's name.
     * @param flag Flag associated with the issue.
     */
    data class OnJiraFlagField(
        val fieldId: String,
        val name: String,
        val flag: Flag?,
    )

    /**
     * Models the "issue type" field of the issue.
     * @param fieldId The field's id.
     * @param name The field's name.
     * @param issueType The issue's type.
     */
    data class OnJiraIssueTypeField(
        val fieldId: String,
        val name: String,
        val issueType: IssueType?,
    )

    /**
     * Models the "labels" field of the issue.
     * @param fieldId The field's id.
     * @param name The field's name.
     * @param selectedLabelsConnection Labels selected for this field.
     */
    data class OnJiraLabelsField(
        val fieldId: String,
        val name: String,
        val selectedLabelsConnection: SelectedLabelsConnection?,
    )

    /**
     * Models the "Multiple groups picker" field value of the issue.
     * @param fieldId The field's id.
     * @param name The field's name.
     * @param groups Groups selected for this field.
     */
    data class OnJiraMultipleGroupPickerField(
        val fieldId: String,
        val name: String,
        val groups: Groups?,
    )

    /**
     * Models the "select list (multiple-choice)" field associated with the issue
     */
    data class OnJiraMultipleSelectField(
        val fieldId: String,
        val name: String,
        /** Options selected for this field */
        val selectedOptions: SelectedOptions?,
    )

    /**
     * Models the "user picker (multiple users)" field associated with the issue.
     */
    data class OnJiraMultipleSelectUserPickerField(
        val fieldId: String,
        val name: String,
        val selectedUsersConnection: SelectedUsersConnection?,
    )

    /**
     * Models the "version picker (multiple versions)" field associated with the issue.
     */
    data class OnJiraMultipleVersionPickerField(
        val fieldId: String,
        val name: String,
        val versions: Versions?,
    )

    /**
     * Models the "number" field associated with this issue.
     */
    data class OnJiraNumberField(
        val fieldId: String,
        val name: String,
        val number: kotlin.Double?,
    )
}
