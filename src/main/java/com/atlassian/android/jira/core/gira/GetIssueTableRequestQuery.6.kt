package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

/**
 * Result type for this query; each On… class holds the fields read for one concrete field type.
 */
class GetIssueTableRequestQuery : Query<GetIssueTableRequestQuery.Data> {

  data class OnGroupPickerCustomField(
    val fieldKey: String,
    val group: String?,
    val title: String
  )

  data class OnIssueKeyField(
    val fieldKey: String,
    val stringValue: String?,
    val title: String
  )

  /**
   * Only fieldKey and title are non-null, so callers must handle a missing icon, name, id or
   * subtask flag.
   */
  data class OnIssueTypeField(
    val fieldKey: String,
    val iconUrl: String?,
    val name: String?,
    val id: String?,
    val description: String?,
    val isSubtask: Boolean?,
    val title: String
  )

  /**
   * No labels arrive as an empty list, never null.
   */
  data class OnLabelsCustomField(
    val fieldKey: String,
    val labels: List<String>,
    val title: String
  )

  data class OnLabelsField(
    val fieldKey: String,
    val labels: List<String>,
    val title: String
  )

  data class OnMultiGroupPickerCustomField(
    val fieldKey: String,
    val groups: List<String>,
    val title: String
  )

  data class OnMultiSelectCustomField(
    val fieldKey: String,
    val selectedValues: List<SelectedValue2>,
    val title: String
  )

  data class OnMultiUserPickerCustomField(
    val fieldKey: String,
    val selectedUsers: List<SelectedUser1>,
    val title: String
  )
}
