/*
 * Selections for a version fragment: identifiers, description and name as strings, archived and
 * released as Booleans, and a releaseDate; all are scalar and nullable.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.Date
import com.atlassian.android.jira.core.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.core.graphql.type.GraphQLString

internal object VersionFragSelections {
  /**
   * releaseDate is typed with the project's Date scalar, while every other text field is a
   * GraphQLString. No entry has a sub-selection, so the list is flat.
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
          name = "name",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "archived",
          type = GraphQLBoolean.type
      ).
      build(),
      CompiledField.Builder(
          name = "released",
          type = GraphQLBoolean.type
      ).
      build(),
      CompiledField.Builder(
          name = "releaseDate",
          type = Date.type
      ).
      build()
  )
}
