package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

/**
 * Number field input
 */
data class JiraClearableNumberFieldInput(
  val fieldId: String,
  val value: Optional<Double?> = Optional.Absent,
)
