/*
 * Selections for a user fragment: four string fields and avatarUrls. avatarUrls is a list of
 * MapOfStringToString elements, each read for a key and a value, so the avatar URLs arrive as an
 * array of entries rather than one object.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.MapOfStringToString

internal object UserFragSelections {
  /**
   * Each avatarUrls element is read only for key and value, both nullable strings, with no further
   * nesting.
   */
  private val __avatarUrls = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).
      build()
  )

  /**
   * Shared by the Votes, Watchers and Worklog selections, which spread it under a "User" type
   * condition, so a field added here is fetched for voters, watchers and worklog authors alike.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "accountId",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "emailAddress",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "displayName",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "avatarUrls",
          type = MapOfStringToString.type.list()
      ).
      selections(__avatarUrls).
      build()
  )
}
