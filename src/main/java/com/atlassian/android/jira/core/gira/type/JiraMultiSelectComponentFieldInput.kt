/*
 * Input for a multi-select component field identified by fieldId; components and the bulk-edit
 * option default to Absent, so unset ones are not sent.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraMultiSelectComponentFieldInput(
  val fieldId: String,
  val components: Optional<List<JiraComponentInput>?> = Optional.Absent,
  val bulkEditMultiSelectFieldOption: Optional<JiraBulkEditMultiSelectFieldOptions?> = Optional.Absent
)
