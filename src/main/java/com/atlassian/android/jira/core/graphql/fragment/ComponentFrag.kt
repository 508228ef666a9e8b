/*
 * Immutable holder for four nullable strings: self, id, name, description.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class ComponentFrag(
  val self: String?,
  val id: String?,
  val name: String?,
  val description: String?
)
