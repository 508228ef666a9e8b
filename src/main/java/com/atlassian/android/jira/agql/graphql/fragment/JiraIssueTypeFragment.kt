/*
 * Holds an issue type's id, required name, description, avatar and hierarchy; the avatar pairs its
 * GraphQL type name with the shared avatar fragment.
 */
package com.atlassian.android.jira.agql.graphql.fragment

public data class JiraIssueTypeFragment(
  public val issueTypeId: String?,
  public val name: String,
  public val description: String?,
  public val avatar: Avatar?,
  public val hierarchy: Hierarchy?,
) {
  public data class Avatar(
    public val __typename: String,
    public val jiraAvatarFragment: JiraAvatarFragment,
  )

  public data class Hierarchy(
    public val level: Int?,
    public val name: String?,
  )
}
