/*
 * Lists the five fields a resolution fragment selects as Apollo compiled selections; each is a
 * string leaf.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.GraphQLString

internal object ResolutionFragSelections {
  /**
   * None of these types has notNull(), so a response may leave any of the five fields null.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "iconUrl",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).
      build()
  )
}
