package com.atlassian.android.jira.agql.graphql.fragment

/**
 * Instance of a status
 */
data class CardStatusFragment(
  /**
   * The Id of the status definition
   */
  val id: String?,
  /**
   * A human-readable name for the status
   */
  val name: String?,
  /**
   * The grouping to which the status belongs
   */
  val category: String?,
)
