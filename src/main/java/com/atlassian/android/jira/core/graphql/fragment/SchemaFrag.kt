/*
 * Immutable holder for four nullable schema values of a response.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class SchemaFrag(
  val type: String?,
  val custom: String?,
  val customId: Long?,
  val system: String?
)
