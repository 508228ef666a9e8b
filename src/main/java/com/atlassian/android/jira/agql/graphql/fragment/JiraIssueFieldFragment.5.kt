package com.atlassian.android.jira.agql.graphql.fragment

// Nested data classes for the individual Jira issue field types, such as CMDB, cascading select,
// checkboxes, components, date pickers, flags, issue type, labels, groups and multiple select.
data class JiraIssueFieldFragment(
        val type: String
) {
    data class OnJiraCheckboxesField(
        val selectedOptions: SelectedOptions?
    )

    /**
     * Dates stay as nullable strings here; nothing in this class parses them.
     */
    data class OnJiraDatePickerField(
        val date: String?
    )

    data class OnJiraDateTimePickerField(
        val dateTime: String?
    )

    data class OnJiraMultipleGroupPickerField(
        val selectedGroupsConnection: SelectedGroupsConnection?,
        val isEditableInIssueView: Boolean?
    )

    data class OnJiraComponentsField(
        val selectedComponentsConnection: SelectedComponentsConnection?
    )

    /**
     * Reading searchUrl raises a deprecation warning at compile time; the other CMDB properties
     * carry no such mark.
     */
    data class OnJiraCMDBField(
        @Deprecated(message = "No longer supported")
        val searchUrl: String?,
        val isInsightAvailable: Boolean?,
        val cmdbFieldConfig: CmdbFieldConfig?,
        val selectedCmdbObjectsConnection: SelectedCmdbObjectsConnection?
    )

    /**
     * SelectedOptions1 is a separate type from the checkboxes' SelectedOptions, so values cannot
     * be passed between the two.
     */
    data class OnJiraMultipleSelectField(
        val selectedOptions: SelectedOptions1?
    )

    /**
     * Only this variant repeats a non-null type of its own, beside the outer fragment's type.
     */
    data class OnJiraLabelsField(
        val type: String,
        val selectedLabelsConnection: SelectedLabelsConnection?
    )

    data class OnJiraIssueTypeField(
        val selectedIssueType: SelectedIssueType?
    )

    data class OnJiraCascadingSelectField(
        val selectedCascadingOption: SelectedCascadingOption?
    )

    data class OnJiraFlagField(
        val flag: Flag?
    )
}
