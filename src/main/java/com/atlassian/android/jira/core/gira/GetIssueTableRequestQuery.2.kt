package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

/**
 * Apollo Query whose typed result is the nested Data; the nested classes mirror the shape of the
 * response.
 */
class GetIssueTableRequestQuery : Query<GetIssueTableRequestQuery.Data> {

  /**
   * name and colorKey may be absent; the other properties are always present.
   */
  data class Epic(
    val id: Long,
    val key: String,
    val name: String?,
    val summary: String,
    val colorKey: String?,
    val done: Boolean
  )

  /**
   * One entry per field, whatever its concrete type; __typename names that type. Each on* property
   * holds the inline-fragment data for one type and is null when __typename is another type, so
   * branch on __typename or on which property is non-null. A type with no matching property has
   * every on* null.
   */
  data class Field(
    val __typename: String,
    val onPriorityField: OnPriorityField?,
    val onStatusField: OnStatusField?,
    val onIssueTypeField: OnIssueTypeField?,
    val onProjectComponentsField: OnProjectComponentsField?,
    val onLabelsField: OnLabelsField?,
    val onUserField: OnUserField?,
    val onTextField: OnTextField?,
    val onVersionsField: OnVersionsField?,
    val onDateField: OnDateField?,
    val onIssueKeyField: OnIssueKeyField?,
    val onProjectField: OnProjectField?,
    val onResolutionField: OnResolutionField?,
    val onTimeTrackingField: OnTimeTrackingField?,
    val onTimeOriginalEstimateField: OnTimeOriginalEstimateField?,
    val onTimeEstimateField: OnTimeEstimateField?,
    val onTimeSpentField: OnTimeSpentField?,
    val onStoryPointsField: OnStoryPointsField?,
    val onEpicLinkField: OnEpicLinkField?,
    val onEpicNameField: OnEpicNameField?,
    val onColorField: OnColorField?,
    val onEpicColorField: OnEpicColorField?,
    val onSprintCustomField: OnSprintCustomField?,
    val onSelectCustomField: OnSelectCustomField?,
    val onFlaggedCustomField: OnFlaggedCustomField?,
    val onUserPickerCustomField: OnUserPickerCustomField?,
    val onTextAreaCustomField: OnTextAreaCustomField?,
    val onFloatCustomField: OnFloatCustomField?,
    val onDatePickerCustomField: OnDatePickerCustomField?,
    val onTextFieldCustomField: OnTextFieldCustomField?,
    val onMultiSelectCustomField: OnMultiSelectCustomField?,
    val onLabelsCustomField: OnLabelsCustomField?,
    val onMultiUserPickerCustomField: OnMultiUserPickerCustomField?,
    val onPeopleCustomField: OnPeopleCustomField?,
    val onUrlCustomField: OnUrlCustomField?,
    val onVersionCustomField: OnVersionCustomField?,
    val onGroupPickerCustomField: OnGroupPickerCustomField?,
    val onMultiVersionCustomField: OnMultiVersionCustomField?,
    val onMultiGroupPickerCustomField: OnMultiGroupPickerCustomField?,
    val onCheckBoxesCustomField: OnCheckBoxesCustomField?,
    val onRadioButtonsCustomField: OnRadioButtonsCustomField?,
    val onDateTimeCustomField: OnDateTimeCustomField?,
    val onSeverityField: OnSeverityField?,
    val onAffectedServicesField: OnAffectedServicesField?,
    val onTechLeadField: OnTechLeadField?,
    val onCascadingSelectCustomField: OnCascadingSelectCustomField?
  )
}
