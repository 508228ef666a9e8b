/*
 * Holds a parent option and a nullable list of child options whose entries may each be null, each
 * keeping __typename and fragment data.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraCascadingOptionsFragment(
  val parentOptionValue: ParentOptionValue?,
  val childOptionValues: List<ChildOptionValue?>?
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
