/*
 * Holds issue-type data in which every field may be null; Avatar pairs the reported __typename
 * with the avatar sizes held in a JiraAvatarFragment.
 */
package com.atlassian.android.jira.core.gira.fragment

public data class JiraIssueTypeFragment(
  public val issueTypeId: String?,
  public val name: String?,
  public val description: String?,
  public val avatar: Avatar?,
  public val hierarchy: Hierarchy?
) {
  public data class Avatar(
    public val __typename: String,
    public val jiraAvatarFragment: JiraAvatarFragment
  )

  public data class Hierarchy(
    public val level: Int?,
    public val name: String?
  )
}
