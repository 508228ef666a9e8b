/*
 * Immutable model that ProjectFragImpl_ResponseAdapter fills from JSON; every property, every
 * avatar list element and the nested category may be null.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class ProjectFrag(
  val self: String?,
  val id: String?,
  val key: String?,
  val name: String?,
  val projectTypeKey: String?,
  val avatarUrls: List<AvatarUrl?>?,
  val projectCategory: ProjectCategory?
) {
  data class AvatarUrl(
    val key: String?,
    val value: String?
  )

  data class ProjectCategory(
    val id: String?
  )
}
