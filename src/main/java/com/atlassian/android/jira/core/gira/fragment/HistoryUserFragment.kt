/*
 * Holds a user's account id, display name and avatar URL, all nullable.
 */
package com.atlassian.android.jira.core.gira.fragment

data class HistoryUserFragment(
  val accountId: String?,
  val displayName: String?,
  val avatarUrl: String?
)
