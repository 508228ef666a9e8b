/*
 * Selections for a watchers fragment: a self link, watchCount, an isWatching flag and the list of
 * watchers. Each watcher resolves through __watchers, which selects __typename and then the shared
 * user fields under a "User" condition.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long
import com.atlassian.android.jira.core.graphql.type.User

internal object WatchersFragSelections {
  /**
   * Per-watcher selection. It mirrors __voters in VotesFragSelections but is its own list, so the
   * two can diverge; both take their fields from UserFragSelections.__root.
   */
  private val __watchers = listOf<CompiledSelection>(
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
   * isWatching is a scalar Boolean. watchers is User.type.list(), so the runtime expects an array
   * and applies __watchers to every element.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "watchCount",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "isWatching",
          type = GraphQLBoolean.type
      ).
      build(),
      CompiledField.Builder(
          name = "watchers",
          type = User.type.list()
      ).
      selections(__watchers).
      build()
  )
}
