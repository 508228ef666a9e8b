/*
 * Release version fields from the response, each of which may be null.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class VersionFrag(
  val self: String?,
  val id: String?,
  val description: String?,
  val name: String?,
  val archived: Boolean?,
  val released: Boolean?,
  val releaseDate: String?
)
