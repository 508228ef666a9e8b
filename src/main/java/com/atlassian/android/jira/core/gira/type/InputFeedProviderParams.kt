/*
 * Identifies a feed provider by key, with its filters and a disabled flag.
 */
package com.atlassian.android.jira.core.gira.type

data class InputFeedProviderParams(
  val key: String,
  val filters: List<InputFeedFilterParams>,
  val isDisabled: Boolean
)
