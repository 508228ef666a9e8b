package com.atlassian.android.jira.agql.graphql.fragment

/**
 * Only __typename is stored here, and no property refers to the nested classes, so an instance
 * carries no priority, status or user data.
 */
data class JiraIssueFieldFragment(
  val __typename: String
)  {
  data class Edge6(
    val node: Node6?
  )

  data class Edge7(
    val node: Node7?
  )

  data class Edge8(
    val node: Node8?
  )

  data class Edge9(
    val node: Node9?
  )

  data class SelectedPriority(
    val __typename: String,
    val jiraPriorityFragment: JiraPriorityFragment
  )

  data class SelectedResolution(
    val __typename: String,
    val jiraResolutionFragment: JiraResolutionFragment
  )

  /**
   * Both edges and each edge's node may be null, so callers must handle a missing list, an empty
   * list and null nodes.
   */
  data class SelectedSprintsConnection(
    val edges: List<Edge9>?
  )

  data class SelectedUsersConnection(
    val edges: List<Edge6>?
  )

  data class SelectedUsersConnection1(
    val edges: List<Edge8>?
  )

  data class SelectedVersion(
    val __typename: String,
    val jiraVersionFragment: JiraVersionFragment
  )

  data class SelectedVersionsConnection(
    val edges: List<Edge7>?
  )

  data class Status(
    val __typename: String,
    val jiraStatusFragment: JiraStatusFragment
  )

  data class TimeSpent(
    val __typename: String,
    val jiraEstimateFragment: JiraEstimateFragment
  )

  data class User(
    val __typename: String,
    val jiraUserFragment: JiraUserFragment
  )
}
