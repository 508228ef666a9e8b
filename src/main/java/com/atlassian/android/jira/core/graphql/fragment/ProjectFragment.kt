/*
 * Holds one project's fragment result. Every top-level property is nullable, while each board
 * pairs a required __typename with its BoardShortFragment data.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.atlassian.android.jira.core.graphql.fragment.BoardShortFragment

data class ProjectFragment(
  val id: String?,
  val key: String?,
  val name: String?,
  val avatarUrl: String?,
  val projectTypeKey: String?,
  val description: String?,
  val canEditSettings: Boolean?,
  val simplified: Boolean?,
  val lastAccessed: Long?,
  val isPrivate: Boolean?,
  val isFavourite: Boolean?,
  val boards: List<Board>?
) {
  data class Board(
    val __typename: String,
    val boardShortFragment: BoardShortFragment
  )
}
