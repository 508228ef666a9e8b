/*
 * Carries a field id plus optional versions and bulk-edit option; with Apollo's Optional.Absent
 * default, either one stays unset unless the caller passes it.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraMultipleVersionPickerFieldInput(
  val fieldId: String,
  val versions: Optional<List<JiraVersionInput>?> = Optional.Absent,
  val bulkEditMultiSelectFieldOption: Optional<JiraBulkEditMultiSelectFieldOptions?> =
      Optional.Absent,
)
