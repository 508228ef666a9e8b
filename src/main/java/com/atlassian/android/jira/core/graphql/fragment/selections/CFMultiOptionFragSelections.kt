/*
 * Lists the three fields the CFMultiOptionFrag fragment reads: self, value and id. Each is a
 * nullable GraphQL string with no nested selection.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.GraphQLString

object CFMultiOptionFragSelections {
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
