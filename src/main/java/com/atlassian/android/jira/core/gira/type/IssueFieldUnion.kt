/*
 * Declares the GraphQL union IssueFieldUnion for the Apollo runtime by listing, as its possible
 * members, the companion `type` objects of the issue field classes in this package. Code that
 * reads a selection which may resolve to any of those field types can refer to this one value. It
 * holds no other state, and nothing here is called beyond reading `type`.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.UnionType

class IssueFieldUnion {
  companion object {
    /**
     * Each member is read from another class's companion, so a new field type is absent from the
     * union until its `.type` is added here; IssueKeyField, IssueLinksField and the others below
     * are among them.
     */
    val type: UnionType = UnionType(
        "IssueFieldUnion", AffectedServicesField.type, AttachmentsField.type,
			CascadingSelectCustomField.type, CheckBoxesCustomField.type, ChildIssuesField.type,
			CmdbField.type, ColorField.type, CommentSummaryField.type, DateField.type,
			DatePickerCustomField.type, DateTimeCustomField.type, DateTimeField.type,
			EpicColorField.type, EpicLinkField.type, EpicNameField.type, EpicStatusField.type,
			FlaggedCustomField.type, FloatCustomField.type, GlancesField.type,
			GroupPickerCustomField.type, IssueKeyField.type, IssueLinksField.type,
			IssueTypeField.type, IssuesInEpicField.type, JWMCategoryCustomField.type,
			LabelsCustomField.type, LabelsField.type, MultiGroupPickerCustomField.type,
			MultiSelectCustomField.type, MultiUserPickerCustomField.type,
			MultiVersionCustomField.type, ParentField.type, PeopleCustomField.type,
			PriorityField.type, ProjectComponentsField.type, ProjectCustomField.type,
			ProjectField.type, RadioButtonsCustomField.type, ResolutionField.type,
			SLACustomField.type, SecurityLevelField.type, SelectCustomField.type,
			SeverityField.type, SprintCustomField.type, StatusField.type, StoryPointsField.type,
			SubtasksField.type, TechLeadField.type, TextAreaCustomField.type, TextField.type,
			TextFieldCustomField.type, TimeEstimateField.type, TimeOriginalEstimateField.type,
			TimeSpentField.type, TimeTrackingField.type, UrlCustomField.type, UserField.type,
			UserPickerCustomField.type, VersionCustomField.type, VersionsField.type,
			WatchersField.type
    ) 
  }
}
