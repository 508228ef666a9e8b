/*
 * Holds one attachment's values from a GraphQL response, with optional nested author and issue
 * objects.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraAttachmentFragment(
  val attachmentId: String,
  val created: String,
  val author: Author?,
  val fileName: String?,
  val issue: Issue?
) {
  data class Author(
    val __typename: String,
    val jiraUserFragment: JiraUserFragment
  )

  data class Issue(
    val issueId: String
  )
}
