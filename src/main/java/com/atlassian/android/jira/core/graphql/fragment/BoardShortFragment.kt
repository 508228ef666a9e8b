/*
 * Holds the board fields of BoardShortFragment, and every one may be null; Location holds the
 * board's nested location object.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.atlassian.android.jira.core.graphql.type.BoardLocationType

data class BoardShortFragment(
  val id: Long?,
  val type: String?,
  val name: String?,
  val selfLink: String?,
  val moduleKey: String?,
  val location: Location?,
  val lastAccessed: Long?,
  val isNextGen: Boolean?
) {
  data class Location(
    val type: BoardLocationType?,
    val id: String?,
    val contextualKey: String?,
    val name: String?,
    val avatarUrl: String?
  )
}
