package com.atlassian.android.jira.agql.graphql.fragment

/**
 * Holds one issue field from a GraphQL response. __typename names the field's concrete type, and
 * every on* property is nullable because it is expected to be set only when the field is of the
 * matching type, so callers check the property they need rather than assuming any is present. As a
 * data class, equals, hashCode and copy cover all properties, nullable ones included.
 */
data class JiraIssueFieldFragment(
    val __typename: String,
    val fieldId: String,
    val type: String,
    val name: String,
    val onJiraParentIssueField: OnJiraParentIssueField?,
    val onJiraCascadingSelectField: OnJiraCascadingSelectField?,
    val onJiraCheckboxesField: OnJiraCheckboxesField?,
    val onJiraCMDBField: OnJiraCMDBField?,
    val onJiraComponentsField: OnJiraComponentsField?,
    val onJiraDatePickerField: OnJiraDatePickerField?,
    val onJiraDateTimePickerField: OnJiraDateTimePickerField?,
    val onJiraFlagField: OnJiraFlagField?,
    val onJiraIssueTypeField: OnJiraIssueTypeField?,
    val onJiraLabelsField: OnJiraLabelsField?,
    val onJiraMultipleGroupPickerField: OnJiraMultipleGroupPickerField?,
    val onJiraMultipleSelectField: OnJiraMultipleSelectField?,
    val onJiraMultipleSelectUserPickerField: OnJiraMultipleSelectUserPickerField?,
    val onJiraMultipleVersionPickerField: OnJiraMultipleVersionPickerField?,
    val onJiraNumberField: OnJiraNumberField?,
    val onJiraOriginalTimeEstimateField: OnJiraOriginalTimeEstimateField?,
    val onJiraPeopleField: OnJiraPeopleField?,
    val onJiraPriorityField: OnJiraPriorityField?,
    val onJiraProjectField: OnJiraProjectField?,
    val onJiraRadioSelectField: OnJiraRadioSelectField?,
    val onJiraResolutionField: OnJiraResolutionField?,
    val onJiraRichTextField: OnJiraRichTextField?,
    val onJiraSingleGroupPickerField: OnJiraSingleGroupPickerField?,
    val onJiraSingleLineTextField: OnJiraSingleLineTextField?,
    val onJiraSingleSelectField: OnJiraSingleSelectField?,
    val onJiraSingleSelectUserPickerField: OnJiraSingleSelectUserPickerField?,
    val onJiraSingleVersionPickerField: OnJiraSingleVersionPickerField?,
    val onJiraSprintField: OnJiraSprintField?,
    val onJiraStatusField: OnJiraStatusField?,
    val onJiraTimeTrackingField: OnJiraTimeTrackingField?,
    val onJiraUrlField: OnJiraUrlField?,
    val onJiraServiceManagementMajorIncidentField: OnJiraServiceManagementMajorIncidentField?,
    val onJiraServiceManagementApprovalField: OnJiraServiceManagementApprovalField?,
    val onJiraServiceManagementRespondersField: OnJiraServiceManagementRespondersField?
) {
}
