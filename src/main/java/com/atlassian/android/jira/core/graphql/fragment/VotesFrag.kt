/*
 * Holds an issue's vote summary: optional link, count and voters, each wrapping UserFrag.
 */
package com.atlassian.android.jira.core.graphql.fragment

data class VotesFrag(
  val self: String?,
  val votes: Long?,
  val voters: List<Voter?>?
) {
  data class Voter(
    val __typename: String,
    val userFrag: UserFrag
  )
}
