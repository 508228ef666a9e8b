/*
 * Holds a version's fields as read from a response; only versionId is required and every other
 * field may be null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.JiraVersionStatus

data class JiraVersionFragment(
  val versionId: String,
  val name: String?,
  val iconUrl: String?,
  val status: JiraVersionStatus?,
  val description: String?,
  val startDate: String?,
  val releaseDate: String?
)
