package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

/**
 * Every On class requires fieldId and name; only its own value may be null.
 */
class JiraGetIssueTableRequestQuery : Query<JiraGetIssueTableRequestQuery.Data> {

  /**
   * Both the list and each entry in it can be null, so check both before reading an edge.
   */
  data class Users(
    val edges: List<Edge7?>?
  )

  data class OnJiraOriginalTimeEstimateField(
    val fieldId: String,
    val name: String,
    val originalEstimate: OriginalEstimate1?
  )

  /**
   * The two flags are nullable Booleans, so an absent value stays distinct from false.
   */
  data class OnJiraPeopleField(
    val fieldId: String,
    val name: String,
    val isEditableInIssueView: Boolean?,
    val isMulti: Boolean?,
    val users: Users?
  )

  data class OnJiraPriorityField(
    val fieldId: String,
    val name: String,
    val priority: Priority?
  )

  data class OnJiraProjectField(
    val fieldId: String,
    val name: String,
    val project: Project?
  )

  data class OnJiraRadioSelectField(
    val fieldId: String,
    val name: String,
    val selectedOption: SelectedOption?
  )

  data class OnJiraResolutionField(
    val fieldId: String,
    val name: String,
    val resolution: Resolution?
  )

  data class OnJiraRichTextField(
    val fieldId: String,
    val name: String,
    val richText: RichText?,
    val renderer: String?
  )

  data class OnJiraSingleGroupPickerField(
    val fieldId: String,
    val name: String,
    val selectedGroup: SelectedGroup?
  )

}
