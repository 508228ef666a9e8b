package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

/**
 * Cascading select field input
 */
data class JiraCascadingSelectFieldInput(
  val fieldId: String,
  val parentOptionValue: JiraSelectedOptionInput,
  val childOptionValue: Optional<JiraSelectedOptionInput?> = Optional.Absent,
)
