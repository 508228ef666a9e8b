package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

/**
 * Apollo query whose parsed response is the nested Data type; the nested classes mirror the
 * selection set of the GraphQL document, so changing that document means changing them too.
 */
public class JiraGetIssueTableRequestQuery : Query<JiraGetIssueTableRequestQuery.Data> {
  /**
   * __typename holds the concrete GraphQL type of the node. Each on... property is an inline
   * fragment that stays null unless the node's type matches that fragment's condition, so readers
   * must null-check rather than assume one is set.
   */
  public data class Node1(
    public val __typename: String,
    public val onJiraPriorityField: OnJiraPriorityField?,
    public val onJiraStatusField: OnJiraStatusField?,
    public val onJiraIssueTypeField: OnJiraIssueTypeField?,
    public val onJiraComponentsField: OnJiraComponentsField?,
    public val onJiraLabelsField: OnJiraLabelsField?,
    public val onJiraSingleSelectUserPickerField: OnJiraSingleSelectUserPickerField?,
    public val onJiraMultipleVersionPickerField: OnJiraMultipleVersionPickerField?,
    public val onJiraProjectField: OnJiraProjectField?,
    public val onJiraRichTextField: OnJiraRichTextField?,
    public val onJiraSingleLineTextField: OnJiraSingleLineTextField?,
    public val onJiraDatePickerField: OnJiraDatePickerField?,
    public val onJiraResolutionField: OnJiraResolutionField?,
    public val onJiraTimeTrackingField: OnJiraTimeTrackingField?,
    public val onJiraOriginalTimeEstimateField: OnJiraOriginalTimeEstimateField?,
    public val onJiraDurationField: OnJiraDurationField?,
    public val onJiraEpicLinkField: OnJiraEpicLinkField?,
    public val onJiraSprintField: OnJiraSprintField?,
    public val onJiraNumberField: OnJiraNumberField?,
    public val onJiraColorField: OnJiraColorField?,
    public val onJiraSingleSelectField: OnJiraSingleSelectField?,
    public val onJiraMultipleSelectField: OnJiraMultipleSelectField?,
    public val onJiraFlagField: OnJiraFlagField?,
    public val onJiraMultipleSelectUserPickerField: OnJiraMultipleSelectUserPickerField?,
    public val onJiraPeopleField: OnJiraPeopleField?,
    public val onJiraUrlField: OnJiraUrlField?,
    public val onJiraSingleVersionPickerField: OnJiraSingleVersionPickerField?,
    public val onJiraSingleGroupPickerField: OnJiraSingleGroupPickerField?,
    public val onJiraMultipleGroupPickerField: OnJiraMultipleGroupPickerField?,
    public val onJiraCheckboxesField: OnJiraCheckboxesField?,
    public val onJiraRadioSelectField: OnJiraRadioSelectField?,
    public val onJiraDateTimePickerField: OnJiraDateTimePickerField?,
    public val onJiraAffectedServicesField: OnJiraAffectedServicesField?,
    public val onJiraCascadingSelectField: OnJiraCascadingSelectField?,
  )

  /**
   * optionId is always present, but value may be null, so display code needs a fallback.
   */
  public data class Node10(
    public val optionId: String,
    public val `value`: String?,
  )
}
