package com.atlassian.android.jira.agql.graphql.fragment

// Nested value holders that each wrap a single fragment or flag, plus the shared type name field.
class JiraIssueFieldFragment(
  public val __typename: String,
) {
  /**
   * isFlagged is nullable, so null stays distinct from false.
   */
  public data class Flag(
    public val isFlagged: Boolean?,
  )

  public data class Node(
    public val __typename: String,
    public val jiraOptionFragment: JiraOptionFragment,
  )

  public data class Node1(
    public val __typename: String,
    public val jiraCmdbObjectFragment: JiraCmdbObjectFragment,
  )

  public data class Node2(
    public val __typename: String,
    public val jiraComponentFragment: JiraComponentFragment,
  )

  public data class Node3(
    public val __typename: String,
    public val jiraLabelFragment: JiraLabelFragment,
  )

  public data class Node4(
    public val __typename: String,
    public val jiraGroupFragment: JiraGroupFragment,
  )

  /**
   * Same shape as Node but a separate type, so a Node and a Node5 holding equal values are never
   * equal or assignable to each other.
   */
  public data class Node5(
    public val __typename: String,
    public val jiraOptionFragment: JiraOptionFragment,
  )

  public data class Node6(
    public val __typename: String,
    public val jiraUserFragment: JiraUserFragment,
  )

  public data class Node7(
    public val __typename: String,
    public val jiraVersionFragment: JiraVersionFragment,
  )

  /**
   * Likewise mirrors Node6 yet never compares equal to it.
   */
  public data class Node8(
    public val __typename: String,
    public val jiraUserFragment: JiraUserFragment,
  )

  public data class Node9(
    public val __typename: String,
    public val jiraSprintFragment: JiraSprintFragment,
  )
}
