/*
 * Declares the selection set for a mutation response: statusCode as a GraphQLInt and success as a
 * GraphQLBoolean, with both types wrapped by CompiledGraphQL._notNull.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLInt

object AGQLMutationResponseSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statusCode",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build()
  )
}
