package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

/**
 * Apollo query whose parsed result is typed as Data. Unused warnings are suppressed for the whole
 * class, so a Field fragment property that nothing reads raises no warning. Field is a data class,
 * so equals, hashCode and copy cover every fragment property. Adding, removing or reordering a
 * property shifts the positional constructor arguments and the componentN functions, which breaks
 * callers that rely on that order.
 */
@Suppress("unused")
class GetIssueTableRequestQuery : Query<GetIssueTableRequestQuery.Data> {

    /*
     * An issue field: its __typename plus one optional fragment per concrete field type,
     * of which only the matching one is set.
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
