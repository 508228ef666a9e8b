package com.atlassian.android.jira.agql.graphql.fragment

/**
 * __typename holds the GraphQL name of the object's concrete type; type is nullable, so readers
 * must handle it being absent.
 */
data class JiraIssueFieldFragment(
  val __typename: String,
  val type: String?
) {
  data class SelectedOption(
    val __typename: String,
    val jiraOptionFragment: JiraOptionFragment
  )

  /**
   * Same shape as SelectedOption but a separate type, so values of one cannot be passed where the
   * other is expected.
   */
  data class SelectedFieldOption(
    val __typename: String,
    val jiraOptionFragment: JiraOptionFragment
  )

  data class SelectedGroup(
    val __typename: String,
    val jiraGroupFragment: JiraGroupFragment
  )

  data class SelectedIssueType(
    val __typename: String,
    val jiraIssueTypeFragment: JiraIssueTypeFragment
  )

  /**
   * Both edges and each edge's node may be null, so readers must skip null entries.
   */
  data class SelectedOptions(
    val edges: List<JiraIssueFieldFragment.Edge>?
  )

  data class Edge(
    val node: JiraIssueFieldFragment.Node?
  )

  data class SelectedCmdbObjectsConnection(
    val edges: List<JiraIssueFieldFragment.Edge1>?
  )

  data class Edge1(
    val node: JiraIssueFieldFragment.Node1?
  )

  data class SelectedComponentsConnection(
    val edges: List<JiraIssueFieldFragment.Edge2>?
  )

  data class Edge2(
    val node: JiraIssueFieldFragment.Node2?
  )

  data class SelectedLabelsConnection(
    val edges: List<JiraIssueFieldFragment.Edge3>?
  )

  data class Edge3(
    val node: JiraIssueFieldFragment.Node3?
  )

  data class SelectedGroupsConnection(
    val edges: List<JiraIssueFieldFragment.Edge4>?
  )

  data class Edge4(
    val node: JiraIssueFieldFragment.Node4?
  )

  data class SelectedOptions1(
    val edges: List<JiraIssueFieldFragment.Edge5>?
  )
}
