/*
 * Selects a resolution's required resolutionId and its nullable name and description.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

public object JiraResolutionFragmentSelections {
  /**
   * Only resolutionId is wrapped in _notNull, so a resolution without a name or description still
   * parses, with those properties null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resolutionId",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build()
  )
}
