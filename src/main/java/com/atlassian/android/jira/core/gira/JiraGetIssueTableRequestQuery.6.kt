package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

/**
 * Every OnJira field type here has a non-null fieldId and name, and its value is nullable, so a
 * field with no value can still be identified and labelled.
 */
class JiraGetIssueTableRequestQuery : Query<JiraGetIssueTableRequestQuery.Data> {
  data class OnJiraAffectedServicesField(
    val fieldId: String,
    val name: String,
    val selectedAffectedServicesConnection: SelectedAffectedServicesConnection?
  )

  /**
   * A cascading select field
   */
  data class OnJiraCascadingSelectField(
    val fieldId: String,
    val name: String,
    val cascadingOption: CascadingOption?
  )

  data class OnJiraCheckboxesField(
    val fieldId: String,
    val name: String,
    val selectedOptions: SelectedOptions1?
  )

  /**
   * A field that contains a color
   */
  data class OnJiraColorField(
    val fieldId: String,
    val name: String,
    val color: Color?
  )

  data class OnJiraComponentsField(
    val fieldId: String,
    val name: String,
    val selectedComponentsConnection: SelectedComponentsConnection?
  )

  /**
   * Defines a date picker custom field
   */
  data class OnJiraDatePickerField(
    val fieldId: String,
    val name: String,
    /**
     * The value of this date picker
     */
    val date: String?
  )

  /**
   * Defines a date/time picker custom field
   */
  data class OnJiraDateTimePickerField(
    val fieldId: String,
    val name: String,
    val dateTime: String?
  )

  /**
   * A field that contains duration information
   */
  data class OnJiraDurationField(
    /**
     * The value of this duration
     */
    val durationInSeconds: Long?,
    val fieldId: String,
    val description: String?,
    val id: String,
    val name: String
  )

  /**
   * Both levels can be null: the Color on OnJiraColorField and colorKey inside it. Callers need to
   * check both before reading a key.
   */
  data class Color(
    /**
     * The color key for the color field
     */
    val colorKey: String?
  )
}
