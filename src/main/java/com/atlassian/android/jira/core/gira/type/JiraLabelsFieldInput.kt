/*
 * Input for a labels field identified by fieldId; the bulk-edit option, the single values entry
 * and the labels list each default to Absent and stay unsent unless given.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraLabelsFieldInput(
  val fieldId: String,
  val bulkEditMultiSelectFieldOption: Optional<JiraBulkEditMultiSelectFieldOptions?> = Optional.Absent,
  val values: Optional<JiraLabelsInput?> = Optional.Absent,
  val labels: Optional<List<JiraLabelsInput>?> = Optional.Absent
)
