/*
 * Holds a project read from a GraphQL response; key and name are non-null, and the avatar pairs
 * its typename with avatar fragment data.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.JiraProjectType

data class JiraProjectFragment(
  val key: String,
  val projectId: String?,
  val name: String,
  val description: String?,
  val avatar: Avatar?,
  val projectType: JiraProjectType?
) {
  data class Avatar(
    val __typename: String,
    val jiraAvatarFragment: JiraAvatarFragment
  )
}
