/*
 * Holds a label's id and name; either may be null.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraLabelFragment(
  val labelId: String?,
  val name: String?
)
