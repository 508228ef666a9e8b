/*
 * Models edit metadata as an optional, deprecated list of nullable edges, each optionally wrapping
 * a node that pairs __typename with a JiraIssueFieldEditMetaFragment.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraIssueFieldsEditMeta(
  @Deprecated(message = "No longer supported")
  val fields: Fields?
) {
  data class Fields(
    val edges: List<Edge?>?
  )

  data class Edge(
    val node: Node?
  )

  data class Node(
    val __typename: String,
    val jiraIssueFieldEditMetaFragment: JiraIssueFieldEditMetaFragment
  )
}
