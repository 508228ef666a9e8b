package com.atlassian.android.jira.agql.graphql.fragment

/**
 * Each on... property is nullable, so an instance may hold any subset of them. Check __typename or
 * null-check a property before using it. The generated equals, hashCode and copy cover every
 * constructor parameter.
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
  // This string is written out by hand, so a constructor parameter that is added or renamed must
  // also be changed here, or the string will leave it out. The format matches the one a data class
  // generates by default.
  override fun toString(): String =
      "JiraIssueFieldFragment(__typename=$__typename, fieldId=$fieldId, type=$type, name=$name, onJiraParentIssueField=$onJiraParentIssueField, onJiraCascadingSelectField=$onJiraCascadingSelectField, onJiraCheckboxesField=$onJiraCheckboxesField, onJiraCMDBField=$onJiraCMDBField, onJiraComponentsField=$onJiraComponentsField, onJiraDatePickerField=$onJiraDatePickerField, onJiraDateTimePickerField=$onJiraDateTimePickerField, onJiraFlagField=$onJiraFlagField, onJiraIssueTypeField=$onJiraIssueTypeField, onJiraLabelsField=$onJiraLabelsField, onJiraMultipleGroupPickerField=$onJiraMultipleGroupPickerField, onJiraMultipleSelectField=$onJiraMultipleSelectField, onJiraMultipleSelectUserPickerField=$onJiraMultipleSelectUserPickerField, onJiraMultipleVersionPickerField=$onJiraMultipleVersionPickerField, onJiraNumberField=$onJiraNumberField, onJiraOriginalTimeEstimateField=$onJiraOriginalTimeEstimateField, onJiraPeopleField=$onJiraPeopleField, onJiraPriorityField=$onJiraPriorityField, onJiraProjectField=$onJiraProjectField, onJiraRadioSelectField=$onJiraRadioSelectField, onJiraResolutionField=$onJiraResolutionField, onJiraRichTextField=$onJiraRichTextField, onJiraSingleGroupPickerField=$onJiraSingleGroupPickerField, onJiraSingleLineTextField=$onJiraSingleLineTextField, onJiraSingleSelectField=$onJiraSingleSelectField, onJiraSingleSelectUserPickerField=$onJiraSingleSelectUserPickerField, onJiraSingleVersionPickerField=$onJiraSingleVersionPickerField, onJiraSprintField=$onJiraSprintField, onJiraStatusField=$onJiraStatusField, onJiraTimeTrackingField=$onJiraTimeTrackingField, onJiraUrlField=$onJiraUrlField, onJiraServiceManagementMajorIncidentField=$onJiraServiceManagementMajorIncidentField, onJiraServiceManagementApprovalField=$onJiraServiceManagementApprovalField, onJiraServiceManagementRespondersField=$onJiraServiceManagementRespondersField)"

  // Because json is typed Any?, equality and hashCode of two values depend on the equals of
  // whatever object json holds.
  data class AdfValue(
    val json: Any?
  )

  // Nullable Boolean, so there are three states: true, false and null. Callers must decide what
  // null means rather than assume it is false.
  data class CmdbFieldConfig(
    val multiple: Boolean?
  )

  // Edge through Edge9 differ only in the Node type they wrap. The node may be null in each one,
  // so check it before use.
  data class Edge(
    val node: Node?
  )

  data class Edge1(
    val node: Node1?
  )

  data class Edge2(
    val node: Node2?
  )

  data class Edge3(
    val node: Node3?
  )

  data class Edge4(
    val node: Node4?
  )

  data class Edge5(
    val node: Node5?
  )

  data class Edge6(
    val node: Node6?
  )

  data class Edge7(
    val node: Node7?
  )

  data class Edge8(
    val node: Node8?
  )

  data class Edge9(
    val node: Node9?
  )
}
