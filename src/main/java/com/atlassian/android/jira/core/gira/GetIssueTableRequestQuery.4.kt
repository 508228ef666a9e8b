package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputIssueTableParams

/**
 * Apollo's Optional separates an omitted variable (Absent) from one sent as an explicit null
 * (Present(null)). Omitting endCursor and sending it as null are therefore different requests.
 */
data class GetIssueTableRequestQuery(
    val pageSize: Int,
    val endCursor: Optional<String?>,
    val moduleId: Optional<String?>,
    val moduleType: Optional<DashboardItemType?>,
    val params: Optional<InputIssueTableParams?>
) : Query<GetIssueTableRequestQuery.Data> {

    /**
     * Every property is nullable, so a missing nodes list has to be handled apart from an empty
     * one.
     */
    data class IssueTable(
        val totalCount: Int?,
        val pageInfo: PageInfo?,
        val nodes: List<Node>?
    )

    /**
     * id is always set, but issueId may be null, so id is the only key guaranteed on every node.
     */
    data class Node(
        val id: String,
        val issueId: Long?,
        val fields: List<Field>?
    )

    /**
     * Each on* property is filled only when the returned __typename matches that fragment's type,
     * and is null otherwise. Being private, they cannot be read outside this class, yet they still
     * take part in equals, hashCode and toString.
     */
    data class Field(
        private val __typename: String,
        private val onPriorityField: OnPriorityField?,
        private val onStatusField: OnStatusField?,
        private val onIssueTypeField: OnIssueTypeField?,
        private val onProjectComponentsField: OnProjectComponentsField?,
        private val onLabelsField: OnLabelsField?,
        private val onUserField: OnUserField?,
        private val onTextField: OnTextField?,
        private val onVersionsField: OnVersionsField?,
        private val onDateField: OnDateField?,
        private val onIssueKeyField: OnIssueKeyField?,
        private val onProjectField: OnProjectField?,
        private val onResolutionField: OnResolutionField?,
        private val onTimeTrackingField: OnTimeTrackingField?,
        private val onTimeOriginalEstimateField: OnTimeOriginalEstimateField?,
        private val onTimeEstimateField: OnTimeEstimateField?,
        private val onTimeSpentField: OnTimeSpentField?,
        private val onStoryPointsField: OnStoryPointsField?,
        private val onEpicLinkField: OnEpicLinkField?,
        private val onEpicNameField: OnEpicNameField?,
        private val onColorField: OnColorField?,
        private val onEpicColorField: OnEpicColorField?,
        private val onSprintCustomField: OnSprintCustomField?,
        private val onSelectCustomField: OnSelectCustomField?,
        private val onFlaggedCustomField: OnFlaggedCustomField?,
        private val onUserPickerCustomField: OnUserPickerCustomField?,
        private val onTextAreaCustomField: OnTextAreaCustomField?,
        private val onFloatCustomField: OnFloatCustomField?,
        private val onDatePickerCustomField: OnDatePickerCustomField?,
        private val onTextFieldCustomField: OnTextFieldCustomField?,
        private val onMultiSelectCustomField: OnMultiSelectCustomField?,
        private val onLabelsCustomField: OnLabelsCustomField?,
        private val onMultiUserPickerCustomField: OnMultiUserPickerCustomField?,
        private val onPeopleCustomField: OnPeopleCustomField?,
        private val onUrlCustomField: OnUrlCustomField?,
        private val onVersionCustomField: OnVersionCustomField?,
        private val onGroupPickerCustomField: OnGroupPickerCustomField?,
        private val onMultiVersionCustomField: OnMultiVersionCustomField?,
        private val onMultiGroupPickerCustomField: OnMultiGroupPickerCustomField?,
        private val onCheckBoxesCustomField: OnCheckBoxesCustomField?,
        private val onRadioButtonsCustomField: OnRadioButtonsCustomField?,
        private val onDateTimeCustomField: OnDateTimeCustomField?,
        private val onSeverityField: OnSeverityField?,
        private val onAffectedServicesField: OnAffectedServicesField?,
        private val onTechLeadField: OnTechLeadField?,
        private val onCascadingSelectCustomField: OnCascadingSelectCustomField?
    )

    data class OnAffectedServicesField(
        val fieldKey: String,
        val services: List<String>,
        val isPresent: Boolean,
        val title: String
    )

    /**
     * selectedValue is nullable, unlike the list in OnCheckBoxesCustomField, so a field with no
     * selection parses here.
     */
    data class OnCascadingSelectCustomField(
        val fieldKey: String,
        val selectedValue: SelectedValue5?,
        val title: String
    )

    data class OnCheckBoxesCustomField(
        val fieldKey: String,
        val selectedValues: List<SelectedValue3>,
        val title: String
    )
}
