/*
 * Holds the five nullable strings that ResolutionFragImpl_ResponseAdapter reads from and writes to
 * JSON.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class ResolutionFrag(
  val self: String?,
  val id: String?,
  val description: String?,
  val iconUrl: String?,
  val name: String?
)
