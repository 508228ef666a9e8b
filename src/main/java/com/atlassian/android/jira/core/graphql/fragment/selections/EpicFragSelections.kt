/*
 * Describes the epic fragment's selection as Apollo CompiledSelection lists. It covers seven
 * fields on the epic, and only color has a nested selection, which asks for the key of a
 * ColorBean. __color is private and attached to the color field; __root is what other selection
 * sets embed.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.ColorBean
import com.atlassian.android.jira.core.graphql.type.ColorKey
import com.atlassian.android.jira.core.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long

internal object EpicFragSelections {
  /**
   * This list must stay above __root, since __root reads it during object initialization and
   * properties are initialized in textual order.
   */
  private val __color = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "key",
          type = ColorKey.type
      ).
      build()
  )

  /**
   * id uses the schema Long type, which shadows kotlin.Long through the import.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "id",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "summary",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "color",
          type = ColorBean.type
      ).
      selections(__color).
      build(),
      CompiledField.Builder(
          name = "done",
          type = GraphQLBoolean.type
      ).
      build()
  )
}
