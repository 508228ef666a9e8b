/*
 * Selection list for the edit metadata fragment, with three flat nullable fields: editable and
 * required as GraphQL booleans and autoCompleteUrl as a string. Other selection sets reach it
 * through __root.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.core.graphql.type.GraphQLString

internal object EditMetaFragSelections {
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "editable",
          type = GraphQLBoolean.type
      ).
      build(),
      CompiledField.Builder(
          name = "required",
          type = GraphQLBoolean.type
      ).
      build(),
      CompiledField.Builder(
          name = "autoCompleteUrl",
          type = GraphQLString.type
      ).
      build()
  )
}
