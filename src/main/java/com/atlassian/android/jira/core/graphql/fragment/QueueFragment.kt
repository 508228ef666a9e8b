/*
 * Holds one queue's fragment data; every property may be null.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class QueueFragment(
  val id: String?,
  val name: String?,
  val jql: String?,
  val fields: List<String>?,
  val issueCount: Long?
)
