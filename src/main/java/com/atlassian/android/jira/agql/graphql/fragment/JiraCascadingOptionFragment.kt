/*
 * Holds one cascading selection: an optional parent option and an optional child option, each with
 * its GraphQL __typename and option fragment data.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraCascadingOptionFragment(
  @Deprecated(message = "No longer supported")
  val parentOptionValue: ParentOptionValue?,
  val childOptionValue: ChildOptionValue?
) {
  data class ParentOptionValue(
    val __typename: String,
    val jiraOptionFragment: JiraOptionFragment
  )

  data class ChildOptionValue(
    val __typename: String,
    val jiraOptionFragment: JiraOptionFragment
  )
}
