/*
 * Lists the scalar fields a sprint fragment selects: identifiers, state, name, three dates, origin
 * board and goal. There are no nested objects, so each entry is a bare CompiledField with no
 * sub-selection.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long

internal object SprintFragSelections {
  /**
   * id and originBoardId use the Long type imported from the project's graphql.type package, which
   * shadows kotlin.Long in this file. startDate, endDate and completeDate are typed as plain
   * strings, so no date scalar is involved in this selection.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "id",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "state",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "startDate",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "endDate",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "completeDate",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "originBoardId",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "goal",
          type = GraphQLString.type
      ).
      build()
  )
}
