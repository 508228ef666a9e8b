/*
 * Immutable holder for three nullable strings: self, value and id.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class CFMultiOptionFrag(
  val self: String?,
  val value: String?,
  val id: String?
)
