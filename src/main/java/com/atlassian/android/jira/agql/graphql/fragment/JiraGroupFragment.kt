/*
 * Holds a group's identifier and name, both required non-null strings.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraGroupFragment(
  val groupId: String,
  val name: String
)
