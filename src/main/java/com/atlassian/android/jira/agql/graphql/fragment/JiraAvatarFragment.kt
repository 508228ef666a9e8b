/*
 * Holds four nullable image strings for one avatar, one per size.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraAvatarFragment(
  val xsmall: String?,
  val small: String?,
  val medium: String?,
  val large: String?
)
