package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

// Nested data classes that model typed custom and epic fields of an issue table row.
class GetIssueTableRequestQuery : Query<GetIssueTableRequestQuery.Data> {
  /**
   * isPresent is carried separately from the nullable stringValue, so readers check each field on
   * its own.
   */
  data class OnEpicColorField(
    val fieldKey: String,
    val stringValue: String?,
    val isPresent: Boolean,
    val title: String
  )

  data class OnEpicLinkField(
    val fieldKey: String,
    val epic: Epic?,
    val title: String
  )

  data class OnEpicNameField(
    val fieldKey: String,
    val stringValue: String?,
    val title: String
  )

  /**
   * isFlagged is stored beside selectedValues rather than derived from them, so nothing here keeps
   * the two in agreement.
   */
  data class OnFlaggedCustomField(
    val fieldKey: String,
    val selectedValues: List<SelectedValue1>,
    val isFlagged: Boolean,
    val title: String
  )

  data class OnFloatCustomField(
    val fieldKey: String,
    val floatValue: Double?,
    val title: String
  )

  /**
   * The value stays a raw string; nothing here parses or validates its format.
   */
  data class OnDateTimeCustomField(
    val fieldKey: String,
    val dateTimeScalar: String?,
    val title: String
  )

  data class OnDatePickerCustomField(
    val fieldKey: String,
    val date: String?,
    val title: String
  )

  data class OnColorField(
    val fieldKey: String,
    val stringValue: String?,
    val isPresent: Boolean,
    val title: String
  )

  data class OnDateField(
    val fieldKey: String,
    val date: String?,
    val title: String
  )
}
