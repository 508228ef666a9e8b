/*
 * Holds activity stream input: an optional result cap plus the required feed providers.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class InputActivityStreamParams(
  val maxResults: Optional<Int?> = Optional.Absent,
  val feedProviders: List<InputFeedProviderParams>
)
