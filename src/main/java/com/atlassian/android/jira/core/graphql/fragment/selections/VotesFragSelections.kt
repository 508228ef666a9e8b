/*
 * Selections for a votes fragment: a self link, a vote count and a list of voters. Each voter is
 * read through __voters, which picks __typename and then the UserFragSelections fields when that
 * typename is "User".
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long
import com.atlassian.android.jira.core.graphql.type.User

internal object VotesFragSelections {
  /**
   * Per-voter selection, declared before __root because __root's initializer reads it. A voter
   * whose __typename is not "User" keeps only __typename.
   */
  private val __voters = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf(
            "User"
          )
      ).
      selections(UserFragSelections.__root).
      build()
  )

  /**
   * votes uses the imported Long type, and voters is a nullable list of nullable User elements,
   * each handled by __voters.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "votes",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "voters",
          type = User.type.list()
      ).
      selections(__voters).
      build()
  )
}
