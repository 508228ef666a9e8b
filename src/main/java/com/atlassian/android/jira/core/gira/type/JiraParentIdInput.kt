/*
 * Pairs a required parentId with an optional id that stays unset unless given.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraParentIdInput(
  val id: Optional<String?> = Optional.Absent,
  val parentId: String,
)
