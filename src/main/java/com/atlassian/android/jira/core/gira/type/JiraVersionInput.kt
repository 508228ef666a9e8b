/*
 * Holds a version name or a version ID; each defaults to Absent, so an unset field is left out
 * rather than sent as null.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.Optional

data class JiraVersionInput(
  val version: Optional<String?> = Optional.Absent,
  val versionId: Optional<String?> = Optional.Absent
)
