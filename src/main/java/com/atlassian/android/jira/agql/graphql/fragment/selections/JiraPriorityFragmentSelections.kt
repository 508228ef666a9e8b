/*
 * Selects a priority's required priorityId along with its nullable name, iconUrl and color.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.URL

public object JiraPriorityFragmentSelections {
  /**
   * iconUrl is declared with the custom URL type instead of GraphQLString; apart from priorityId,
   * every field here is nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "priorityId",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "iconUrl",
      type = URL.type
    )
    .build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
    )
    .build()
  )
}
