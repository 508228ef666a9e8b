/*
 * Holds one workflow transition read from a GraphQL response, with its target status wrapped in
 * To.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraTransitionFragment(
  val id: String,
  val transitionId: Int?,
  val name: String?,
  val hasScreen: Boolean?,
  val isGlobal: Boolean?,
  val isInitial: Boolean?,
  val hasPreConditions: Boolean?,
  val isLooped: Boolean?,
  val isAvailable: Boolean?,
  val to: To?
) {
  /**
   * Pairs the target's __typename with the status fields parsed from the same JSON object.
   */
  data class To(
    val __typename: String,
    val jiraStatusFragment: JiraStatusFragment
  )
}
