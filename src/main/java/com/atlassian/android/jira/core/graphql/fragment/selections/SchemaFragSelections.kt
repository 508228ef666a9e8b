/*
 * Lists four leaf fields of a schema fragment as Apollo compiled selections.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long

internal object SchemaFragSelections {
  /**
   * customId uses the schema's Long type, while type, custom and system are strings. All four are
   * nullable, and none has sub-fields.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "custom",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "customId",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "system",
          type = GraphQLString.type
      ).
      build()
  )
}
