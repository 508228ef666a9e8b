/*
 * Requests self, value and id as nullable strings, the same fields as the multi-option selection.
 * An edit to either object does not carry over to the other.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.GraphQLString

object CFOptionFragSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "self", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "value", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id", type = GraphQLString.type
    ).build()
  )
}
