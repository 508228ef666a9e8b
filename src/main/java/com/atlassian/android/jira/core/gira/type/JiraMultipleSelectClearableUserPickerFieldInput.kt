/*
 * Input for a clearable user picker field; users defaults to Absent, and its type also allows an
 * explicit null.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraMultipleSelectClearableUserPickerFieldInput(
  val fieldId: String,
  val users: Optional<List<JiraUserInput>?> = Optional.Absent
)
