/*
 * Selection list for ExpFieldSchemaFrag, shaped like the custom field schema selection but without
 * key. It has a nullable title string and a schema object whose JsonTypeBean fields come from
 * SchemaFragSelections.__root.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.JsonTypeBean

internal object ExpFieldSchemaFragSelections {
  /**
   * A non-null __typename sits beside a fragment whose type condition and single possible type are
   * both JsonTypeBean.
   */
  private val __schema = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "JsonTypeBean",
          possibleTypes = listOf(
            "JsonTypeBean"
          )
      ).
      selections(SchemaFragSelections.__root).
      build()
  )

  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "schema",
          type = JsonTypeBean.type
      ).
      selections(__schema).
      build()
  )
}
