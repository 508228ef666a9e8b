/*
 * Lists the three nullable user fields fetched for a history item's actor.
 * AllActivityHistoryItemFragmentSelections applies them only when the actor's __typename is
 * JiraUser.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.gira.type.GraphQLString

object HistoryUserFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "accountId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "displayName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "avatarUrl",
          type = GraphQLString.type
      ).build()
  )
}
