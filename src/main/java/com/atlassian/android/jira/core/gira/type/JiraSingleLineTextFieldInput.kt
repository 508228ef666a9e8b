/*
 * Single-line text input: field ID is required, text is omitted unless set.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraSingleLineTextFieldInput(
  val fieldId: kotlin.String,
  val text: Optional<kotlin.String?> = Optional.Absent
)
