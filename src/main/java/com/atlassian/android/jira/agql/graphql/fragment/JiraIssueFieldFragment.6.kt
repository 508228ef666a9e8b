package com.atlassian.android.jira.agql.graphql.fragment

/**
 * Every property in these variants is nullable, so consumers handle null throughout.
 */
class JiraIssueFieldFragment {
  data class OnJiraMultipleSelectUserPickerField(
    val selectedUsersConnection: SelectedUsersConnection?,
    val isEditableInIssueView: Boolean?,
  )

  data class OnJiraMultipleVersionPickerField(
    val selectedVersionsConnection: SelectedVersionsConnection?,
  )

  data class OnJiraNumberField(
    val number: Double?,
    @Deprecated(message = "No longer supported")
    val isStoryPointField: Boolean?,
  )

  data class OnJiraOriginalTimeEstimateField(
    val originalEstimate: OriginalEstimate?,
  )

  data class OnJiraParentIssueField(
    val parentIssue: ParentIssue?,
  )

  data class OnJiraPeopleField(
    val isMulti: Boolean?,
    val isEditableInIssueView: Boolean?,
    val selectedUsersConnection: SelectedUsersConnection1?,
  )

  data class OnJiraPriorityField(
    val selectedPriority: SelectedPriority?,
  )

  data class OnJiraProjectField(
    val project: Project?,
  )

  data class OnJiraRadioSelectField(
    val selectedOption: SelectedOption?,
  )

  data class OnJiraResolutionField(
    val selectedResolution: SelectedResolution?,
  )

  data class OnJiraRichTextField(
    val renderer: String?,
    val richText: RichText?,
  )
}
