/*
 * User fields and avatar key/value pairs, where any field, list or list entry may be null.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class UserFrag(
  val self: String?,
  val accountId: String?,
  val emailAddress: String?,
  val displayName: String?,
  val avatarUrls: List<AvatarUrl?>?
) {
  data class AvatarUrl(
    val key: String?,
    val value: String?
  )
}
