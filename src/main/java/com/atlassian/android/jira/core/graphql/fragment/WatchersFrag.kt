/*
 * Holds an issue's watch summary: link, count, own watching flag and watchers wrapping UserFrag.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class WatchersFrag(
  val self: String?,
  val watchCount: Long?,
  val isWatching: Boolean?,
  val watchers: List<Watcher?>?
) {
  data class Watcher(
    val __typename: String,
    val userFrag: UserFrag
  )
}
