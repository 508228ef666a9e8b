/*
 * Describes, as Apollo CompiledSelection trees, which fields the board short fragment selects:
 * eight fields on the board, with location expanded into five subfields. __root is the public
 * entry that other selection sets embed. __location is only attached to the location field through
 * selections(). Nothing here parses data; these lists record only field names, types and nesting.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.EnumType
import com.atlassian.android.jira.core.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Location
import com.atlassian.android.jira.core.graphql.type.Long

internal object BoardShortFragmentSelections {
  /**
   * This list is declared before __root because object properties initialize in textual order and
   * __root reads it while being built. The type field is an inline enum limited to PROJECT and
   * USER.
   */
  private val __location = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "type",
          type = EnumType(name = "BoardLocationType", values = listOf("PROJECT", "USER"))
      ).
      build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "contextualKey",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "avatarUrl",
          type = GraphQLString.type
      ).
      build()
  )

  /**
   * Long here is the schema type imported from the graphql.type package, and it shadows
   * kotlin.Long in this file; both id and lastAccessed use it.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "id",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "selfLink",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "moduleKey",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "location",
          type = Location.type
      ).
      selections(__location).
      build(),
      CompiledField.Builder(
          name = "lastAccessed",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "isNextGen",
          type = GraphQLBoolean.type
      ).
      build()
  )
}
