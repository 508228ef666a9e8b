/*
 * Selections for a status fragment: id, name, description and iconUrl as strings, plus a category
 * object whose fields come from __category.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.StatusCategory

internal object StatusFragSelections {
  /**
   * Only key, colorName and name are read from the category, so fields such as its id or self are
   * never part of the result.
   */
  private val __category = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "colorName",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).
      build()
  )

  /**
   * Entry point for the fragment. category is typed StatusCategory, distinct from the
   * StatusCategoryJsonBean used by StatusFieldFragSelections, so each status fragment keeps its
   * own category selection.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "category",
          type = StatusCategory.type
      ).
      selections(__category).
      build(),
      CompiledField.Builder(
          name = "iconUrl",
          type = GraphQLString.type
      ).
      build()
  )
}
